/*
 * Holds app-wide strings for store links, sharing text, activity component names and the weekly
 * notification, plus three static helpers: one de-duplicates a video list by title, one shows a
 * centered short toast, and one checks connectivity. The fields are public, mutable statics, so
 * every caller reads and can overwrite the same shared values.
 */
package com.norvitro.pathanfunnyvideos;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.Toast;

import com.norvitro.model.VideoItem;

import java.util.ArrayList;
import java.util.HashSet;

public class AppUtils {
    public static int notificationId = 1010;
    public static int reminderId = 1010;
    public static String appName = "Pathan Funny Videos";
    public static String shareText = "Pathan Funny Videos\nDownload Free Now\nhttps://play.google.com/store/apps/details?id=com.norvitro.pathanfunnyvideos";
    public static String marketUrl = "market://details?id=com.norvitro.pathanfunnyvideos";
    public static String webUrl = "http://play.google.com/store/apps/details?id=com.norvitro.pathanfunnyvideos";
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Sample+Studio";
    public static String indexActivityComponent = "ComponentInfo{com.norvitro.pathanfunnyvideos/com.norvitro.pathanfunnyvideos.IndexActivity}";
    public static String aboutActivityComponent = "ComponentInfo{com.norvitro.pathanfunnyvideos/com.norvitro.pathanfunnyvideos.AboutActivity}";
    public static String videoActivityComponent = "ComponentInfo{com.norvitro.pathanfunnyvideos/com.norvitro.pathanfunnyvideos.VideoActivity}";
    public static String videoListActivityComponent = "ComponentInfo{com.norvitro.pathanfunnyvideos/com.norvitro.pathanfunnyvideos.VideoListActivity}";


    public static String notificationChannelName  = "Weekly Notification";
    public static String notificationTitle = "Pathan Funny Videos Notification";
    public static String notificationText = "Check Weekly Pathan Funny Videos";
    public static String notificationDescription = "Weekly Pathan Funny Videos Notification";

    /**
     * Keeps the first VideoItem seen for each videoTitle in input order and returns it in a new
     * list, leaving the input list unchanged. For example, titles A, B, A, C give A, B, C. A null
     * title is treated as one more distinct title, since a HashSet holds a single null. Every
     * element must be a VideoItem, or the loop's cast fails.
     */
    public static ArrayList removeDuplicateTitles(ArrayList items) {

        ArrayList retArrayList = new ArrayList();
        HashSet titles = new HashSet();
            for(VideoItem videoItem:(ArrayList<VideoItem>) items) {
                if (!titles.contains(videoItem.videoTitle)) {
                    retArrayList.add(videoItem);
                    titles.add(videoItem.videoTitle);
                }
            }

        return retArrayList;
    }

    public static void showToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // Places the toast in the center of the screen instead of its default position near the
        // bottom.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // first. A network that exists but is still connecting counts as unavailable.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
