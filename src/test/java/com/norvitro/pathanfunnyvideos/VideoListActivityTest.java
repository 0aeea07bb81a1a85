package com.norvitro.pathanfunnyvideos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvitro.model.VideoItem;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.nio.file.*;
import java.util.function.BooleanSupplier;

import server.VideoServer;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private VideoListActivity start(String json) throws Exception {
        server = VideoServer.start(8089, json);
        return Robolectric.buildActivity(VideoListActivity.class).setup().get();
    }

    private VideoListActivity loadedList() throws Exception {
        VideoListActivity activity = start(new String(Files.readAllBytes(Paths.get("stubs/server/videos.json")), "UTF-8"));
        waitFor(() -> activity.adapter != null);
        return activity;
    }

    private static void assertErrorShown(int code) throws InterruptedException {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("(" + code + ")"));
        ShadowAlertDialog.reset();
    }

    @Test
    public void listGathersPagesUntilTenAndDropsRepeatedTitle() throws Exception {
        VideoListActivity activity = loadedList();
        assertEquals(11, activity.listView.getCount());
        assertEquals("Pathan at the Tailor", ((TextView) activity.listView.getChildAt(0).findViewById(R.id.video_title)).getText());
        assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("Videolist Screen"));
        IndexActivityTest.clickBack(activity);
    }

    @Test
    public void scrollingToTheEndLoadsNextPage() throws Exception {
        VideoListActivity activity = loadedList();
        activity.listView.setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        activity.onScrollStateChanged(activity.listView, 0);
        waitFor(() -> activity.listView.getCount() == 12 && !activity.isLoading);
        assertEquals(6, activity.currentPage);
    }

    @Test
    public void offlineShowsPanelAndRefreshLoadsWhenBack() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        VideoListActivity activity = start("[{\"id\":\"v01\",\"title\":\"Pathan\",\"thumb\":\"\"}]");
        assertTrue(activity.networkLayout.isShown());
        assertEquals(activity.getString(R.string.no_network), activity.errorText.getText().toString());
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.adapter);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        waitFor(() -> activity.listView.getCount() == 1);
        assertFalse(activity.networkLayout.isShown());
        assertNull(((Toolbar) activity.findViewById(R.id.action_bar_toolbar)).getMenu().findItem(R.id.action_refresh));
    }

    @Test
    public void failedRequestUnreadableAnswerAndEmptyFirstPageShowErrorDialog() throws Exception {
        Robolectric.buildActivity(VideoListActivity.class).setup();
        assertErrorShown(1);
        start("[]");
        assertErrorShown(1);
        server.stop(0);
        start("[{\"title\":\"no id\"}]");
        assertErrorShown(2);
    }

    @Test
    public void tappingRowOpensVideo() throws Exception {
        VideoListActivity activity = loadedList();
        shadowOf(activity.listView).performItemClick(2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("v03 Pathan and the Traffic Police http://127.0.0.1:8089/thumb/v03",
                intent.getStringExtra("VID") + " " + intent.getStringExtra("VTITLE") + " " + intent.getStringExtra("VTHUMB"));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        assertEquals("Pathan and the Traffic Police", ((TextView) video.findViewById(R.id.toolbar_title)).getText());
        WebView webView = video.findViewById(R.id.video_webview);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://www.youtube.com/embed/v03", shadowOf(webView).getLastLoadedUrl());
        IndexActivityTest.clickBack(video);
    }

    /** Gives the toast and the item's new title. */
    private static String toggleFavorite(VideoActivity video) {
        shadowOf(video).clickMenuItem(R.id.action_favorite);
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = video.findViewById(R.id.action_bar_toolbar);
        return ShadowToast.getTextOfLatestToast() + ", " + toolbar.getMenu().findItem(R.id.action_favorite).getTitle();
    }

    @Test
    public void savedVideoIsListedInFavoritesAndRemovedAgain() {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, new Intent()
                .putExtra("VID", "v05").putExtra("VTITLE", "Pathan at the Bank").putExtra("VTHUMB", "thumb/v05.png")).setup().get();
        assertEquals("Added to favorites, Remove from favorites", toggleFavorite(video));
        ActivityController<VideoListActivity> list = Robolectric.buildActivity(VideoListActivity.class,
                new Intent().putExtra("SCREEN", "FAVRT")).setup();
        VideoItem item = (VideoItem) list.get().videoItems.get(0);
        assertEquals("v05 Pathan at the Bank thumb/v05.png", item.videoId + " " + item.videoTitle + " " + item.videoThumb);
        assertEquals(1, list.get().listView.getCount());

        list.pause();
        assertEquals("Removed from favorites, Add to favorites", toggleFavorite(video));
        list.resume();
        assertEquals("No favorites added", ShadowToast.getTextOfLatestToast());
        assertTrue(list.get().isFinishing());
    }
}
