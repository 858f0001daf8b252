/*
 * Static helpers for the ad units: the online check hands off to the shared Utils, and a network
 * error becomes one fixed analytics event.
 */
package com.obleza.thend.teess.ggao.mediation.adunit.util;

import android.content.Context;

import com.obleza.thend.teess.ggao.ads.support.Utils;
import com.obleza.thend.teess.ggao.ads.util.AnalyticsReporter;

public class NetworkUtils {

    public static boolean isOnline(Context context) {
        return Utils.isNetworkAvailable(context);
    }

    /**
     * Reports a network error the ad network gave back.
     */
    public static void handleNetworkError(Context context) {
        AnalyticsReporter.reportEvent("network_error");
    }
}
