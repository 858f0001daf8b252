// Stand-in for the app's repackaged MoPub SDK, enum NativeErrorCode: why a native ad failed to load.
package com.obleza.thend.teess.mopub.nativeads;

/**
 * The failure an i (native ad loader) reports.
 */
public enum NativeErrorCode {
    MISSING_AD_UNIT_ID
}
