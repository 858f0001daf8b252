// Stand-in for the app's repackaged MoPub SDK, class MoPubInterstitial (short names as the app calls them): a = set listener, c = load, d = show.
package com.obleza.thend.teess.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * A full-screen ad that loads on the main looper.
 */
public class MoPubInterstitial {
    private final String adUnitId;
    private a listener;

    public MoPubInterstitial(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Sets the listener.
     */
    public void a(a listener) {
        this.listener = listener;
    }

    /**
     * Loads: reports a(this) on the main looper, or a(this, MISSING_AD_UNIT_ID) when there is no
     * ad unit id.
     */
    public void c() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    listener.a(MoPubInterstitial.this, MoPubErrorCode.MISSING_AD_UNIT_ID);
                } else {
                    listener.a(MoPubInterstitial.this);
                }
            }
        });
    }

    /**
     * Shows. The listener has no shown or dismissed events, so there is nothing to report.
     */
    public void d() {
    }

    /**
     * The interstitial's events.
     */
    public interface a {
        /**
         * Loaded.
         */
        void a(MoPubInterstitial interstitial);

        /**
         * Failed to load.
         */
        void a(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        /**
         * Clicked.
         */
        void b(MoPubInterstitial interstitial);
    }
}
