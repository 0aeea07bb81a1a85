/*
 * Routes a click on any view to the owning VideoActivity's onBackPressed, so that view behaves
 * like the system back button.
 */
package com.norvitro.pathanfunnyvideos;

import android.view.View;

class VideoBackClickListener implements View.OnClickListener {


    final VideoActivity activity;
    VideoBackClickListener(VideoActivity paramVideoActivity)
    {
        activity = paramVideoActivity;
    }


    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
