/*
 * Shows a paged, endlessly scrolling list of videos fetched through VideoLoader. When started with
 * SCREEN set to FAVRT, it instead shows the favorites read from FavoritesDb on every resume. Page
 * results arrive in VideoListLoadCallback, which writes directly into this activity's
 * package-private fields (videoItems, currentPage, lastPage, isLoading, adapter) and may request
 * more pages. Reaching the end of the list while idle and not loading asks for the next page.
 * Tapping an item stores its details and asks AdManager to show an interstitial; VideoActivity
 * opens when onAdFinished arrives. While offline, a refresh menu item retries the current page.
 */
package com.norvitro.pathanfunnyvideos;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitro.adapter.VideoListAdapter;
import com.norvitro.listener.InterstitialAdListener;
import com.norvitro.model.VideoItem;
import com.norvitro.helper.AdManager;
import com.norvitro.helper.FavoritesDb;
import com.norvitro.helper.RequestManager;
import com.norvitro.helper.VideoLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class VideoListActivity
        extends AppCompatActivity
        implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener,InterstitialAdListener {



    RelativeLayout loadingLayout;
    RelativeLayout adLoadingLayout;
    ProgressBar progressBar;
    TextView errorText;
    ImageView errorImage;
    LinearLayout networkLayout;
    ListView listView;
    DisplayImageOptions imageOptions;
    VideoListAdapter adapter;
    AdManager adManager;

    /**
     * Filled from string resources in onCreate.
     */
    String noNetworkText = "";
    String wentWrongText = "";
    /**
     * Details of the tapped item, kept from onItemClick until the later openVideo call that runs
     * after the interstitial.
     */
    String selectedVideoId = "";
    String selectedVideoTitle = "";
    String selectedVideoThumb = "";


    /**
     * Value of the SCREEN extra, never null after onCreate. FAVRT selects favorites mode and an
     * empty string selects paged online loading.
     */
    String screenName = "";
    /**
     * offline decides whether onCreateOptionsMenu adds the refresh item. isLoading stops
     * loadNextPageIfAtEnd from starting a page while one is in flight. hasLoaded lets later pages
     * show loadingLayout only after a first list has been displayed.
     */
    boolean offline = false;
    boolean isLoading = true;
    boolean pendingLoad = false;
    boolean hasLoaded = false;


    /**
     * Mutated in place by this activity and by VideoListLoadCallback. The adapter is built from
     * this list and refreshed with notifyDataSetChanged rather than replaced.
     */
    ArrayList videoItems = new ArrayList();

    /**
     * emptyRetries counts consecutive short or empty pages the callback skipped past. currentPage
     * is the page requested next or in flight, and lastPage is the last page that answered
     * successfully. maxPage keeps scroll-triggered loads below page 100.
     */
    int emptyRetries = 0;
    int currentPage = 1;
    int lastPage = 1;
    int maxPage = 100;
    /**
     * Values from the scroll callbacks; loadNextPageIfAtEnd reads the visible count and the scroll
     * state.
     */
    int firstVisibleItem = 0;
    int visibleItemCount = 0;
    int scrollState = 0;

    /**
     * Called by AdManager through InterstitialAdListener. It switches the manager off and then
     * opens the video chosen in onItemClick.
     */
    @Override
    public void onAdFinished() {
        adManager.setEnabled(false);
        openVideo();
    }

    /**
     * Re-checks connectivity. When offline, it shows the wifi error panel and keeps the refresh
     * item. When online, it hides the panel, rebuilds the menu without the refresh item, and
     * reloads currentPage.
     */
    public void refresh() {
        if (!AppUtils.isNetworkAvailable(this)) {
            offline = true;
            isLoading = false;
            errorText.setText(noNetworkText);
            errorImage.setImageResource(R.drawable.ic_wifi);
            networkLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            // invalidateOptionsMenu makes onCreateOptionsMenu run again, so the refresh item
            // follows the new offline flag.
            invalidateOptionsMenu();
        } else {
            offline = false;
            networkLayout.setVisibility(View.GONE);
            invalidateOptionsMenu();
            loadCurrentPage();
            adManager.setEnabled(false);
        }
    }

   /**
    * Marks a load as in flight and asks VideoLoader for currentPage, with a new
    * VideoListLoadCallback receiving the result. Page 1 shows the central progress bar. Later
    * pages show loadingLayout only once hasLoaded is true, so requests chained before the first
    * display leave the existing indicator as it is.
    */
   final void loadCurrentPage() {

        isLoading = true;

        if(currentPage==1) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (hasLoaded){
            loadingLayout.setVisibility(View.VISIBLE);
        }

        (new VideoLoader(VideoListActivity.this, this)).loadPage(currentPage, new VideoListLoadCallback(this));
    }

    /**
     * Rebuilds videoItems from every FavoritesDb row, then creates the adapter or refreshes the
     * existing one. If there are no rows, it shows a toast and finishes the activity. No scroll
     * listener is attached on this path, so favorites never trigger paged loading.
     */
    private void loadFavorites() {

        videoItems.clear();
        isLoading = true;
        progressBar.setVisibility(View.VISIBLE);

        FavoritesDb favoritesDb = new FavoritesDb(this);
        favoritesDb.open();
        Cursor cursor = favoritesDb.getFavorites();
        if (cursor.moveToFirst()) {
            do {
                String videoId = cursor.getString(cursor.getColumnIndex("video_id"));
                String videoTitle = cursor.getString(cursor.getColumnIndex("video_title"));
                String videoThumb = cursor.getString(cursor.getColumnIndex("video_thumb"));

                VideoItem videoItem = new VideoItem(videoId, videoTitle, videoThumb);
                videoItems.add(videoItem);
            } while (cursor.moveToNext());

            if (adapter == null) {
                adapter = new VideoListAdapter(this, imageOptions, videoItems);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(VideoListActivity.this);
            } else {
                adapter.notifyDataSetChanged();
            }

            cursor.close();
            favoritesDb.close();

            progressBar.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);

        } else {
            cursor.close();
            favoritesDb.close();
            AppUtils.showToast(VideoListActivity.this, "No favorites added");
            finish();
        }

    }

    /**
     * Starts the next page when the list is idle, has visible rows, shows its last item, and no
     * load is running. It first resets currentPage to lastPage, the last page that succeeded. For
     * example, after page 3 succeeds both values are 3 and page 4 is requested; if page 4 then
     * fails, lastPage stays 3, so the next scroll asks for page 4 again. Any page outside 2 to 99
     * is undone and not requested.
     */
    private void loadNextPageIfAtEnd() {

        int lastAt = listView.getLastVisiblePosition();
        int size = videoItems.size() - 1;
        if (visibleItemCount > 0 && scrollState == SCROLL_STATE_IDLE && lastAt >= size && !isLoading) {

            if (currentPage != lastPage) {
                currentPage = lastPage;
            }
            currentPage += 1;

            if(currentPage > 1 && currentPage < maxPage) {
                loadCurrentPage();
            } else {
                currentPage -= 1;
            }
        }

    }

    /**
     * Hides the ad spinner shown by onItemClick and starts VideoActivity with the stored id, title
     * and thumbnail in the VID, VTITLE and VTHUMB extras.
     */
    private void openVideo() {
        adLoadingLayout.setVisibility(View.GONE);
        Intent intent = new Intent(VideoListActivity.this, VideoActivity.class);
        intent.putExtra("VID", selectedVideoId);
        intent.putExtra("VTITLE", selectedVideoTitle);
        intent.putExtra("VTHUMB", selectedVideoThumb);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        // A missing SCREEN extra becomes an empty string so the equals checks below cannot throw.
        screenName = getIntent().getStringExtra("SCREEN");
        if (screenName == null) {
            screenName = "";
        }

        Toolbar actionBarToolbar = findViewById(R.id.action_bar_toolbar);
        if (actionBarToolbar != null) {
            setSupportActionBar(actionBarToolbar);
            // Clears the built-in title so that only the custom toolbar_title text is visible.
            getSupportActionBar().setTitle(null);

            ((TextView) findViewById(R.id.toolbar_title)).setText(getResources().getString(R.string.app_name));
            actionBarToolbar.setNavigationIcon(R.drawable.ic_back);

            actionBarToolbar.setNavigationOnClickListener(new VideoListBackClickListener(this));
        }

        listView = findViewById(R.id.data_listView);
        loadingLayout = findViewById(R.id.layout_progress);
        adLoadingLayout = findViewById(R.id.layout_ad_progress);
        progressBar = findViewById(R.id.progress_bar);
        errorText = findViewById(R.id.tv_error);
        errorImage = findViewById(R.id.img_error);
        networkLayout = findViewById(R.id.layout_network);

        // The stub drawable shows while an image loads or when its URI is empty, and the error
        // drawable shows on failure. Images are cached in memory and on disk, and RGB_565 uses two
        // bytes per pixel instead of four.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_stub)
                .showImageForEmptyUri(R.drawable.ic_stub)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        AdView adView = findViewById(R.id.adView);
        // The interstitial reports back through this activity's onAdFinished, which opens the
        // selected video.
        adManager = new AdManager(VideoListActivity.this,adView);
        adManager.setInterstitialId(getString(R.string.admob_interstitial_id));
        adManager.setListener(this);
        adManager.setEnabled(false);

        noNetworkText = getResources().getString(R.string.no_network);
        wentWrongText = getResources().getString(R.string.went_wrong);

        // Only the paged online mode checks the network here. Favorites mode loads from the local
        // database in onResume, and any other non-empty SCREEN value loads nothing.
        if (!AppUtils.isNetworkAvailable(this) && screenName.equals("")) {
            offline = true;
            isLoading = false;
            errorText.setText(noNetworkText);
            errorImage.setImageResource(R.drawable.ic_wifi);
            networkLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            invalidateOptionsMenu();
        } else {
            if(screenName.equals("")) {
                loadCurrentPage();
            }
        }

        // Get tracker.
        String analyticsScreenName = "";
        // The analytics screen name separates favorites mode from the normal list.
        if(screenName.equals("FAVRT")) {
            analyticsScreenName = "Favorite Videolist Screen";
        } else {
            analyticsScreenName = "Videolist Screen";
        }
        Tracker t = ((GlobalClass) getApplication()).getTracker(
                TrackerType.APP_TRACKER);

        t.setScreenName(analyticsScreenName);
        t.send(new HitBuilders.ScreenViewBuilder().build());

    }

    /**
     * Returning false shows no menu at all while online, so the refresh item exists only in the
     * offline state.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        boolean supRetVal;
        if (offline) {
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate(R.menu.menu_refresh, menu);
            supRetVal = true;
        } else supRetVal = false;

        return supRetVal;
    }

    /**
     * Cancels requests that RequestManager holds for this activity and records the tapped item by
     * its list position. It then shows the ad spinner while the interstitial runs; the video
     * itself opens later in onAdFinished.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {

        RequestManager.getInstance(VideoListActivity.this).cancelAll(VideoListActivity.this);

        selectedVideoId = ((VideoItem) videoItems.get(position)).videoId;
        selectedVideoTitle = ((VideoItem) videoItems.get(position)).videoTitle;
        selectedVideoThumb = ((VideoItem) videoItems.get(position)).videoThumb;

        adLoadingLayout.setVisibility(View.VISIBLE);
        adManager.showAd();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        boolean retVal = false;
        switch (menuItem.getItemId()){
            case R.id.action_refresh:
                refresh();
                retVal = true;
                break;
            default:
                retVal = super.onOptionsItemSelected(menuItem);
                break;
        }

        return retVal;
    }

    /**
     * Clearing isLoading lets a scroll after returning start a new page request, even if a request
     * was still in flight at pause time.
     */
    @Override
    protected void onPause() {

        super.onPause();
        isLoading = false;
        progressBar.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Favorites are reloaded on every resume, including the first one after onCreate, which is
     * where favorites mode gets its initial data.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if(screenName.equals("FAVRT")) {
            loadFavorites();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int first, int visibleCount, int total) {

        firstVisibleItem = first;
        visibleItemCount = visibleCount;
    }

    /**
     * Checks for the end of the list on every state change, so a drag or fling that comes to rest
     * at the bottom requests the next page.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {
        scrollState = state;
        loadNextPageIfAtEnd();
    }


}
