// Stand-in for the Facebook Audience Network SDK's AdSize: a banner's size in dp.
package com.facebook.ads;

/**
 * A banner size in dp.
 */
public final class AdSize {
    public static final AdSize BANNER_320_50 = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
