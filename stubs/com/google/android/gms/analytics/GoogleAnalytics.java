// Stand-in for Google Analytics (com.google.android.gms.analytics.GoogleAnalytics): hands out logging trackers.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

/**
 * One shared instance; settings are only logged.
 */
public class GoogleAnalytics {
    private static final String TAG = "GoogleAnalytics";
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setLocalDispatchPeriod(int seconds) {
        Log.i(TAG, "setLocalDispatchPeriod " + seconds);
    }

    public Tracker newTracker(String trackingId) {
        Log.i(TAG, "newTracker " + trackingId);
        return new Tracker(trackingId);
    }
}
