// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): writes what it receives to the Android log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Logs each call as one line under the tag "MobclickAgent".
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        Log.i(TAG, "setScenarioType " + type);
    }

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode " + debug);
    }

    public static void enableEncrypt(boolean encrypt) {
        Log.i(TAG, "enableEncrypt " + encrypt);
    }

    public static void openActivityDurationTrack(boolean track) {
        Log.i(TAG, "openActivityDurationTrack " + track);
    }

    public static void onEvent(Context context, String event, Map<String, String> map) {
        Log.i(TAG, "onEvent " + event + " " + map);
    }

    public static void reportError(Context context, Throwable error) {
        Log.i(TAG, "reportError " + error);
    }
}
