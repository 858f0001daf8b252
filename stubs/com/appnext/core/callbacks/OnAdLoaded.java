// Stand-in for the Appnext SDK's OnAdLoaded callback: a finished load.
package com.appnext.core.callbacks;

/**
 * Called on the main looper by the Interstitial it is set on.
 */
public interface OnAdLoaded {
    void adLoaded(String placementId);
}
