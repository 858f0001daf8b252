// Stand-in for the Facebook Audience Network SDK's AdListener: load results and clicks.
package com.facebook.ads;

/**
 * Receives the events of an AdView or NativeAd; a tap on the ad is onAdClicked.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
