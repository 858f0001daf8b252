// Stand-in for the Appnext SDK's OnAdClosed callback: the ad's closing.
package com.appnext.core.callbacks;

/**
 * Called on the main looper by the Interstitial it is set on.
 */
public interface OnAdClosed {
    void onAdClosed();
}
