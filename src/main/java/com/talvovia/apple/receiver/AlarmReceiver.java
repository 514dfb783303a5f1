/*
 * Turns the broadcast from the alarm AlarmUtil schedules into a notification with the daily start
 * time; tapping it opens MainActivity.
 */
package com.talvovia.apple.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.talvovia.apple.R;
import com.talvovia.apple.activity.login.MainActivity;
import com.talvovia.apple.utils.AlarmUtil;

/**
 * Posts the daily reminder for the alarm AlarmUtil sets, with the start time the alarm carries.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra is the start time current when the alarm was last scheduled; if it is absent,
        // the text shows "null" where the time goes.
        sendNotification(context, intent.getStringExtra(AlarmUtil.ANSWER_START_TIME));
    }

    private void sendNotification(Context context, String time) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent i = new Intent(context, MainActivity.class);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification
        // posted here.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, i,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(context)
                .setContentTitle("小苹果儿科")
                .setContentText("每天" + time + "开始答疑!")
                .setSmallIcon(R.mipmap.ic_app_log)
                .setContentIntent(pendingIntent).setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true).build();
        // The fixed id 1 makes each day's notification replace the previous one instead of
        // stacking, and setAutoCancel removes it once tapped.
        notificationManager.notify(1, notification);
    }
}
