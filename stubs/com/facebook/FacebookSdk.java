// Stand-in for the Facebook SDK entry point (com.facebook.FacebookSdk): logs its initialisation.
package com.facebook;

import android.content.Context;
import android.util.Log;

/**
 * Logs the init call under the tag "FacebookSdk".
 */
public class FacebookSdk {

    public static void sdkInitialize(Context context) {
        Log.i("FacebookSdk", "sdkInitialize " + context.getPackageName());
    }
}
