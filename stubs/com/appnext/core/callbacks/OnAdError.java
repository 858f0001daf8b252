// Stand-in for the Appnext SDK's OnAdError callback: a failed load, with its message.
package com.appnext.core.callbacks;

/**
 * Called on the main looper by the Interstitial it is set on.
 */
public interface OnAdError {
    void adError(String error);
}
