package com.obleza.thend.teess;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.obleza.thend.teess.ggao.ads.support.AdConfig;

/**
 * The about screen's bar and window, and the app's own ongoing notification that the settings
 * switch turns on and off.
 */
public class NotificationPrefs {

    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "app_notification";

    /**
     * Shows the up arrow, which the about screen handles as android.R.id.home. The settings header
     * stays as the layout draws it; tag names the caller.
     */
    public static void initToolbar(Activity activity, View settingsView, String tag) {
        activity.getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Colours the status bar like BaseActivity does.
     */
    public static void initWindow(Activity activity) {
        activity.getWindow().setStatusBarColor(activity.getColor(R.color.colorPrimary));
    }

    /**
     * Posts the ongoing notification that opens the app as source "toolbar". fromUser is the
     * caller's flag; unused.
     */
    public static void enableNotification(Context context, boolean fromUser) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(context, MSGMeSplashActivity.class);
        intent.putExtra("source", "toolbar");
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(AdConfig.messageIcon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_text))
                .setOngoing(true)
                .setContentIntent(contentIntent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Removes the notification. fromUser is the caller's flag; unused.
     */
    public static void disableNotification(Context context, boolean fromUser) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }
}
