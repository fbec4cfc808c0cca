/*
 * Turns a received broadcast into a high-importance notification: onReceive reads the "header" and
 * "content" extras and hands them, with the intent itself, to showNotification, which builds a
 * notification whose tap reopens AndroidLauncher carrying the broadcast's "id".
 */
package com.game;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import game.baucuatomca.R;

public class AlarmReceiver extends BroadcastReceiver {


    public void showNotification(Context context, String header, String content, Intent alarmIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android O, and the builder below must use this same
            // "channel-01" id.
            NotificationChannel channel = new NotificationChannel("channel-01", "Gift Notification", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel-01");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(header);
        builder.setAutoCancel(true);
        builder.setContentText(content);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        Intent notificationIntent = new Intent(context, AndroidLauncher.class);
        // A broadcast without an "id" extra passes 0.
        notificationIntent.putExtra("id", alarmIntent.getIntExtra("id", 0));
        // Together these flags reuse an existing launcher instance instead of stacking a new one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        stackBuilder.addNextIntent(notificationIntent);

        // Request code 0 is shared by every notification, so FLAG_UPDATE_CURRENT makes the pending
        // intent carry the latest extras.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        // The fixed id 1 makes each new notification replace the previous one.
        manager.notify(1, builder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("TEST", "TEST");

        // Missing extras come back as null and are passed on unchanged.
        String header = intent.getStringExtra("header");
        String content = intent.getStringExtra("content");

        showNotification(context, header, content, intent);
    }
}
