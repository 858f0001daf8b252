// Part of the stand-in for the Facebook Audience Network SDK: what InterstitialAd and NativeAd share.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * An ad that loads for a placement id and reports to its listener.
 */
abstract class PlacementAd<L extends AdListener> implements Ad {
    private final String placementId;
    protected L adListener;

    PlacementAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports onAdLoaded on the main looper, or onError when there is no placement id.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (TextUtils.isEmpty(placementId)) {
                    adListener.onError(PlacementAd.this, AdError.NO_PLACEMENT_ID);
                } else {
                    adListener.onAdLoaded(PlacementAd.this);
                }
            }
        });
    }

    /**
     * Drops the listener.
     */
    @Override
    public void destroy() {
        adListener = null;
    }
}
