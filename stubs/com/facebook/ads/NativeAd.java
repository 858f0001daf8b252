// Stand-in for the Facebook Audience Network SDK's NativeAd: a title and a call to action, and a view that reports taps.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/**
 * A native ad whose texts the app lays out itself.
 */
public class NativeAd implements Ad {
    private final String placementId;
    private AdListener adListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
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
                    adListener.onError(NativeAd.this, AdError.NO_PLACEMENT_ID);
                } else {
                    adListener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdTitle() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    /**
     * A tap on the view is reported through onAdClicked.
     */
    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClicked(NativeAd.this);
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
