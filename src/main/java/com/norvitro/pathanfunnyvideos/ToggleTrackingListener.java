/*
 * Applies the choice held in IndexActivity.alarmEnabled when the dialog button is pressed. If it
 * differs from the stored preference, it saves the new value, then either cancels and reschedules
 * the weekly alarm or only cancels it, and sends an analytics event with action On or Off. If the
 * choice matches what is stored, nothing is done, so no second alarm and no extra event are
 * produced.
 */
package com.norvitro.pathanfunnyvideos;

import android.content.DialogInterface;

import com.google.android.gms.analytics.HitBuilders;

class ToggleTrackingListener implements DialogInterface.OnClickListener {


    final IndexActivity activity;
    ToggleTrackingListener(IndexActivity paramIndexActivity)
    {
        activity = paramIndexActivity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (activity.prefs.isEnabled() != activity.alarmEnabled) {

            String eventAction;

            activity.prefs.setEnabled(activity.alarmEnabled);
            if (activity.alarmEnabled) {
                // The alarm is cancelled before scheduling so that turning it on leaves exactly
                // one pending weekly alarm from this path.
                activity.cancelAlarm();
                activity.scheduleWeeklyAlarm();
                eventAction = "On";
            } else {
                activity.cancelAlarm();
                eventAction = "Off";
            }

            ((GlobalClass) activity.getApplication()).getTracker(TrackerType.APP_TRACKER).send(
                    new HitBuilders.EventBuilder()
                            .setCategory(AppUtils.notificationTitle)
                            .setAction(eventAction)
                            .setLabel(AppUtils.notificationChannelName)
                            .build());
        }

    }
}
