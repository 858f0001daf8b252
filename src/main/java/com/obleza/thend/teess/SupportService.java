package com.obleza.thend.teess;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;

/**
 * Started by App and the splash; shows the app's notification while key_notification_state is on
 * (a missing key counts as on, as the settings screens read it).
 */
public class SupportService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("key_notification_state", true)) {
            NotificationPrefs.enableNotification(this, false);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
