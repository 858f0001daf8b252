// Stand-in for the Appnext SDK's OnAdClicked callback: a tap on the ad.
package com.appnext.core.callbacks;

/**
 * Set on an Interstitial; the stand-in's interstitial shows no view to tap, so it is not called.
 */
public interface OnAdClicked {
    void adClicked();
}
