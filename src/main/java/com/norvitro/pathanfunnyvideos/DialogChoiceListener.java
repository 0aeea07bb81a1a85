/*
 * Records a single-choice dialog selection on the IndexActivity: index 0 sets alarmEnabled to
 * true, any other index sets it to false, and nothing is saved yet.
 */
package com.norvitro.pathanfunnyvideos;

import android.content.DialogInterface;

class DialogChoiceListener implements DialogInterface.OnClickListener {


    final IndexActivity activity;
    DialogChoiceListener(IndexActivity paramIndexActivity)
    {
        activity = paramIndexActivity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            activity.alarmEnabled = true;
        } else {
            activity.alarmEnabled = false;
        }
    }
}
