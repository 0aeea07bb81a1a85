package com.norvitro.pathanfunnyvideos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.norvitro.helper.ReminderPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    private static final long WEEK = AlarmManager.INTERVAL_DAY * 7;
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    private final IndexActivity activity;

    public IndexActivityTest() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(IndexActivity.class), launch)
                .setup().get();
    }

    static void clickBack(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.action_bar_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    private Intent click(int buttonId) {
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsMainScreenAndSchedulesWeeklyAlarm() {
        assertTrue(app instanceof GlobalClass);
        assertTrue(activity.findViewById(R.id.btn_about).isShown());
        assertEquals(WEEK, alarms.peekNextScheduledAlarm().getIntervalMs());
        assertTrue(alarms.peekNextScheduledAlarm().getTriggerAtMs() > System.currentTimeMillis() + WEEK - 60000);
    }

    @Test
    public void buttonsOpenTheirScreens() {
        assertEquals(VideoListActivity.class.getName(), click(R.id.btn_videos).getComponent().getClassName());
        assertEquals("FAVRT", click(R.id.btn_favorites).getStringExtra("SCREEN"));
        assertEquals(AboutActivity.class.getName(), click(R.id.btn_about).getComponent().getClassName());
        clickBack(Robolectric.buildActivity(AboutActivity.class).setup().get());
    }

    private void choose(int item, int button) {
        click(R.id.btn_notification);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notificationSettingSavesOnOkAndKeepsOnCancel() {
        ReminderPrefs prefs = new ReminderPrefs(app);
        choose(1, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(prefs.isEnabled());
        assertNotNull(alarms.peekNextScheduledAlarm());

        choose(1, AlertDialog.BUTTON_POSITIVE);
        assertFalse(prefs.isEnabled());
        assertNull(alarms.peekNextScheduledAlarm());
        assertTrue(ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("action=Off"));

        choose(0, AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs.isEnabled());
        assertEquals(WEEK, alarms.peekNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void weeklyAlarmPostsNotificationThatOpensMainScreen() throws Exception {
        alarms.peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(AppUtils.notificationId);
        assertEquals(AppUtils.notificationTitle + AppUtils.notificationText,
                shadowOf(notification).getContentTitle() + "" + shadowOf(notification).getContentText());
        assertEquals(AppUtils.notificationChannelName, manager.getNotificationChannel(notification.getChannelId()).getName());
        assertEquals(IndexActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
