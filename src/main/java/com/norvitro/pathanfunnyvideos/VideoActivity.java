package com.norvitro.pathanfunnyvideos;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvitro.helper.FavoritesDb;

/**
 * Plays the video VID in a WebView; the menu item adds it to, or removes it from, the favorites.
 */
public class VideoActivity extends AppCompatActivity {

    String videoId;
    String videoTitle;
    String videoThumb;
    FavoritesDb favoritesDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        videoId = getIntent().getStringExtra("VID");
        videoTitle = getIntent().getStringExtra("VTITLE");
        videoThumb = getIntent().getStringExtra("VTHUMB");

        Toolbar actionBarToolbar = findViewById(R.id.action_bar_toolbar);
        setSupportActionBar(actionBarToolbar);
        getSupportActionBar().setTitle(null);
        ((TextView) findViewById(R.id.toolbar_title)).setText(videoTitle);
        actionBarToolbar.setNavigationIcon(R.drawable.ic_back);
        actionBarToolbar.setNavigationOnClickListener(new VideoBackClickListener(this));

        WebView webView = findViewById(R.id.video_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + videoId);

        favoritesDb = new FavoritesDb(this);
        favoritesDb.open();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_video, menu);
        menu.findItem(R.id.action_favorite).setTitle(favoritesDb.isFavorite(videoId) ? "Remove from favorites" : "Add to favorites");
        return true;
    }

    /** The menu holds only the favorite item. */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (favoritesDb.isFavorite(videoId)) {
            favoritesDb.removeFavorite(videoId);
            AppUtils.showToast(this, "Removed from favorites");
        } else {
            favoritesDb.addFavorite(videoId, videoTitle, videoThumb);
            AppUtils.showToast(this, "Added to favorites");
        }
        invalidateOptionsMenu();
        return true;
    }

    @Override
    protected void onDestroy() {
        favoritesDb.close();
        super.onDestroy();
    }
}
