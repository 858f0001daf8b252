package com.obleza.thend.teess.ggao.ads.support;

/**
 * Resources the app hands to the ads layer.
 */
public class AdConfig {
    /**
     * Small icon of the app's notification.
     */
    public static int messageIcon;
}
