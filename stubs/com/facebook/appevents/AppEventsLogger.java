// Stand-in for Facebook app events (com.facebook.appevents.AppEventsLogger): logs the app activation.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/**
 * Logs the activation under the tag "AppEventsLogger".
 */
public class AppEventsLogger {

    public static void activateApp(Context context) {
        Log.i("AppEventsLogger", "activateApp " + context.getPackageName());
    }
}
