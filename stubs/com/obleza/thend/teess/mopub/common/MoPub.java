// Stand-in for the app's repackaged MoPub SDK, class MoPub: the location settings for ad requests.
package com.obleza.thend.teess.mopub.common;

/**
 * The stand-in's ads use no location, so the settings are accepted and not kept.
 */
public class MoPub {

    public enum LocationAwareness {
        TRUNCATED
    }

    public static void setLocationAwareness(LocationAwareness locationAwareness) {
    }

    public static void setLocationPrecision(int precision) {
    }
}
