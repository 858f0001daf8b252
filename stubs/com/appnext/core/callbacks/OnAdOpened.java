// Stand-in for the Appnext SDK's OnAdOpened callback: the ad's opening.
package com.appnext.core.callbacks;

/**
 * Called on the main looper by the Interstitial it is set on.
 */
public interface OnAdOpened {
    void adOpened();
}
