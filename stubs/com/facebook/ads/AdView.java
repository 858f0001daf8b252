// Stand-in for the Facebook Audience Network SDK's AdView: a banner showing an "Ad" placeholder.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A FrameLayout that, once loaded, holds a dark blue block with the word "Ad", sized by its
 * AdSize.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports on the main looper: onAdLoaded with the placeholder in place, or onError when there
     * is no placement id.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Destroyed in the meantime.
                if (adListener == null) {
                    return;
                }
                if (TextUtils.isEmpty(placementId)) {
                    adListener.onError(AdView.this, AdError.NO_PLACEMENT_ID);
                    return;
                }
                removeAllViews();
                addView(createPlaceholder());
                adListener.onAdLoaded(AdView.this);
            }
        });
    }

    /**
     * Drops the listener and the placeholder.
     */
    @Override
    public void destroy() {
        adListener = null;
        removeAllViews();
    }

    private TextView createPlaceholder() {
        TextView view = new TextView(getContext());
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF3B5998);
        float density = getResources().getDisplayMetrics().density;
        view.setLayoutParams(new LayoutParams(Math.round(adSize.width * density),
                Math.round(adSize.height * density), Gravity.CENTER));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClicked(AdView.this);
                }
            }
        });
        return view;
    }
}
