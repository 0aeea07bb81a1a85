/*
 * Resets IndexActivity's pending alarmEnabled choice to the value stored in its prefs, which
 * discards any unsaved selection made in the dialog.
 */
package com.norvitro.pathanfunnyvideos;

import android.content.DialogInterface;

class RestoreStateListener implements DialogInterface.OnClickListener {


    final IndexActivity activity;
    RestoreStateListener(IndexActivity paramIndexActivity)
    {
        activity = paramIndexActivity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.alarmEnabled = activity.prefs.isEnabled();
    }
}
