// Stand-in for the Appnext SDK's NativeAdListener: load results, clicks and impressions, empty by default.
package com.appnext.nativeads;

import com.appnext.core.AppnextError;

/**
 * Receives the events of a NativeAd.
 */
public abstract class NativeAdListener {
    public void onAdLoaded(NativeAd nativeAd) {
    }

    public void onAdClicked(NativeAd nativeAd) {
    }

    public void onError(NativeAd nativeAd, AppnextError error) {
    }

    public void adImpression(NativeAd nativeAd) {
    }
}
