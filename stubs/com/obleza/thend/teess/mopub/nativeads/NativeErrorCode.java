// Stand-in for the app's repackaged MoPub SDK, enum NativeErrorCode: why a native ad failed to load.
package com.obleza.thend.teess.mopub.nativeads;

/**
 * The failure a MoPubNative reports.
 */
public enum NativeErrorCode {
    MISSING_AD_UNIT_ID
}
