// Stand-in for the Facebook Audience Network SDK's InterstitialAdListener: adds display and dismissal.
package com.facebook.ads;

/**
 * Receives the events of an InterstitialAd.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
