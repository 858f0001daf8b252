// Stand-in for the Facebook Audience Network SDK's NativeAd: a title and a call to action, and a view that reports taps.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * A native ad whose texts the app lays out itself.
 */
public class NativeAd extends PlacementAd<AdListener> {

    public NativeAd(Context context, String placementId) {
        super(placementId);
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
}
