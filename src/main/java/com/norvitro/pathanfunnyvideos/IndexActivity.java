package com.norvitro.pathanfunnyvideos;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.norvitro.helper.ReminderPrefs;

/**
 * The main screen: buttons to the videos, the favorites, the weekly notification setting and About.
 */
public class IndexActivity extends AppCompatActivity {

    ReminderPrefs prefs;
    /** The choice in the notification dialog; its OK button saves it. */
    boolean alarmEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        prefs = new ReminderPrefs(this);
        alarmEnabled = prefs.isEnabled();
        if (alarmEnabled) {
            scheduleWeeklyAlarm();
        }
    }

    /** The buttons' android:onClick. */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_videos:
                startActivity(new Intent(this, VideoListActivity.class));
                break;
            case R.id.btn_favorites:
                startActivity(new Intent(this, VideoListActivity.class).putExtra("SCREEN", "FAVRT"));
                break;
            case R.id.btn_notification:
                alarmEnabled = prefs.isEnabled();
                new AlertDialog.Builder(this).setTitle(AppUtils.notificationChannelName)
                        .setSingleChoiceItems(new String[]{"On", "Off"}, alarmEnabled ? 0 : 1, new DialogChoiceListener(this))
                        .setPositiveButton(android.R.string.ok, new ToggleTrackingListener(this))
                        .setNegativeButton(android.R.string.cancel, new RestoreStateListener(this)).show();
                break;
            default:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

    void scheduleWeeklyAlarm() {
        long week = AlarmManager.INTERVAL_DAY * 7;
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + week, week, reminderIntent());
    }

    void cancelAlarm() {
        ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(reminderIntent());
    }

    private PendingIntent reminderIntent() {
        return PendingIntent.getBroadcast(this, AppUtils.reminderId, new Intent(this, NotificationReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
