/*
 * Starts the service under Robolectric and counts the notifications it posts, once with the
 * preference absent and once with it stored as false. Robolectric resets preferences and shadows
 * between tests, so the first test sees no stored value.
 */
package com.obleza.thend.teess;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SupportService shows the app's ongoing notification at start while the setting is on (missing = on). */
@RunWith(RobolectricTestRunner.class)
public class SupportServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The shadow notification manager records what the service posts, so its size and contents can
     * be checked directly.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void showsNotificationWhileSettingMissingOrOn() {
        // This creates the service, then runs onStartCommand with no flags and start id 1.
        Robolectric.buildService(SupportService.class).create().startCommand(0, 1);
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        // The notification must be flagged as ongoing.
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(MSGMeSplashActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void showsNothingWhileSettingOff() {
        // commit writes synchronously, so the service started next already reads false.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("key_notification_state", false).commit();
        Robolectric.buildService(SupportService.class).create().startCommand(0, 1);
        assertEquals(0, notifications.size());
    }
}
