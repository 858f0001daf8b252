// Stand-in for the app's repackaged MoPub SDK, enum MoPubErrorCode: why an interstitial failed to load.
package com.obleza.thend.teess.mopub.mobileads;

/**
 * The failure a MoPubInterstitial reports.
 */
public enum MoPubErrorCode {
    MISSING_AD_UNIT_ID
}
