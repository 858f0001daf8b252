// Stand-in for the Google Mobile Ads SDK's AdListener: the ad events, empty by default.
package com.google.android.gms.ads;

/**
 * Receives the events of an AdView, NativeExpressAdView or InterstitialAd. A tap on the ad is
 * reported as onAdLeftApplication.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
