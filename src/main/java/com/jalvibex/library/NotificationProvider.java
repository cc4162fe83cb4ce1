/*
 * Builds the ongoing notification that the screen capture service shows while it runs in the
 * foreground, and gives the fixed id to post it under. Callers pair createNotification with
 * getNotificationId.
 */
package com.jalvibex.library;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Makes the notification the screen capture service shows while it runs in the foreground.
 */
public final class NotificationProvider {
    private static final String CHANNEL_ID = "jalvibex_screen_capture";
    private static final int NOTIFICATION_ID = 7301;

    public Notification createNotification(Context context) {
        Notification.Builder builder;
        // Channels exist from API 26, and a builder there must name one. The channel is created on
        // every call, which the platform accepts for an id that already exists. Older versions use
        // the builder without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Screen capture", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(android.R.drawable.presence_video_online)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText("The screen is being captured for bug reports.")
                .setOngoing(true)
                .build();
    }

    public int getNotificationId() {
        return NOTIFICATION_ID;
    }
}
