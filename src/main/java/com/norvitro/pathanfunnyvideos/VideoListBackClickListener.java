/*
 * Routes a click on any view, such as the toolbar's navigation icon, to the owning
 * VideoListActivity's onBackPressed.
 */
package com.norvitro.pathanfunnyvideos;

import android.view.View;

class VideoListBackClickListener implements View.OnClickListener {


    final VideoListActivity activity;
    VideoListBackClickListener(VideoListActivity paramVideoListActivity)
    {
        activity = paramVideoListActivity;
    }


    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
