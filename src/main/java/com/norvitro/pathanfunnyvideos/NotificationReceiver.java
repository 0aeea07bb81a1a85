package com.norvitro.pathanfunnyvideos;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Posts the weekly notification when the alarm goes off; tapping it opens IndexActivity.
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = context.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, AppUtils.notificationChannelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(AppUtils.notificationDescription);
            manager.createNotificationChannel(channel);
        }
        manager.notify(AppUtils.notificationId, new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(AppUtils.notificationTitle).setContentText(AppUtils.notificationText).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, AppUtils.notificationId, new Intent(context, IndexActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build());
    }
}
