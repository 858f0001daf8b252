// Stand-in for the Appnext SDK's NativeAd: a title and a call to action, and a view that reports taps.
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.appnext.core.AppnextError;

/**
 * A native ad whose texts the app lays out itself.
 */
public class NativeAd {
    private final String placementId;
    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * The stand-in shows no privacy policy mark, so the colour is not kept.
     */
    public void setPrivacyPolicyColor(int color) {
    }

    /**
     * The stand-in shows no privacy policy mark, so the position is not kept.
     */
    public void setPrivacyPolicyPosition(int position) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports onAdLoaded on the main looper, or onError when there is no placement id.
     */
    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener == null) {
                    return;
                }
                if (TextUtils.isEmpty(placementId)) {
                    adListener.onError(NativeAd.this, new AppnextError("No placement id"));
                } else {
                    adListener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdTitle() {
        return "Sponsored";
    }

    public String getCTAText() {
        return "Open";
    }

    /**
     * A tap on the view is reported through onAdClicked.
     */
    public void registerClickableViews(View view) {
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
    public void destroy() {
        adListener = null;
    }
}
