// Stand-in for Google Analytics' Tracker (com.google.android.gms.analytics.Tracker): writes hits to the Android log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Keeps the screen name and logs each hit sent with it under the tag "Tracker".
 */
public class Tracker {
    private static final String TAG = "Tracker";
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        Log.i(TAG, "enableAdvertisingIdCollection " + enabled);
    }

    public void enableAutoActivityTracking(boolean enabled) {
        Log.i(TAG, "enableAutoActivityTracking " + enabled);
    }

    public void enableExceptionReporting(boolean enabled) {
        Log.i(TAG, "enableExceptionReporting " + enabled);
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Log.i(TAG, "send " + trackingId + " " + screenName + " " + params);
    }
}
