/*
 * Routes a click on any view to the owning AboutActivity's onBackPressed, so that view behaves
 * like the system back button.
 */
package com.norvitro.pathanfunnyvideos;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {


    final AboutActivity activity;
    AboutBackClickListener(AboutActivity paramAboutActivity)
    {
        activity = paramAboutActivity;
    }


    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
