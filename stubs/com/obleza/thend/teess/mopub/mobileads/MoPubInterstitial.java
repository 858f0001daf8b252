// Stand-in for the app's repackaged MoPub SDK, class MoPubInterstitial: a full-screen ad.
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
    private InterstitialAdListener listener;

    public MoPubInterstitial(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Sets the listener.
     */
    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads: reports onInterstitialLoaded on the main looper, or onInterstitialFailed with
     * MISSING_AD_UNIT_ID when there is no ad unit id.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    listener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.MISSING_AD_UNIT_ID);
                } else {
                    listener.onInterstitialLoaded(MoPubInterstitial.this);
                }
            }
        });
    }

    /**
     * Shows. The listener has no shown or dismissed events, so there is nothing to report.
     */
    public void show() {
    }

    /**
     * The interstitial's events.
     */
    public interface InterstitialAdListener {
        /**
         * Loaded.
         */
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        /**
         * Failed to load.
         */
        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        /**
         * Clicked.
         */
        void onInterstitialClicked(MoPubInterstitial interstitial);
    }
}
