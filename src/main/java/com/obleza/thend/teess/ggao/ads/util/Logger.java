/*
 * Wraps android.util.Log behind one switch; isLoggingEnabled returns false, so none of the three
 * methods writes anything.
 */
package com.obleza.thend.teess.ggao.ads.util;

import android.util.Log;

public class Logger {

    /**
     * Returning true would make error log at error level and make warn and warnSecondary both log
     * at warning level.
     */
    private static boolean isLoggingEnabled () {
        return false;
    }

    public static void error(String tag, String msg) {
        if (isLoggingEnabled()) {
            Log.e(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (isLoggingEnabled()) {
            Log.w(tag, msg);
        }
    }

    public static void warnSecondary(String tag, String msg) {
        if (isLoggingEnabled()) {
            Log.w(tag, msg);
        }
    }
}
