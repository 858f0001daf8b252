// Stand-in for the Google Mobile Ads SDK's banner views: the part AdView and NativeExpressAdView share.
package com.google.android.gms.ads;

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
 * A FrameLayout that, once loaded, holds a blue block with the word "Ad", sized by its AdSize.
 */
abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports on the main looper: onAdLoaded with the placeholder in place, or
     * ERROR_CODE_INVALID_REQUEST when there is no ad unit id.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Destroyed in the meantime.
                if (adListener == null) {
                    return;
                }
                if (TextUtils.isEmpty(adUnitId)) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    return;
                }
                removeAllViews();
                addView(createPlaceholder());
                adListener.onAdLoaded();
            }
        });
    }

    /**
     * Drops the listener and the placeholder.
     */
    public void destroy() {
        adListener = null;
        removeAllViews();
    }

    private TextView createPlaceholder() {
        TextView view = new TextView(getContext());
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF4285F4);
        float density = getResources().getDisplayMetrics().density;
        view.setLayoutParams(new LayoutParams(Math.round(adSize.getWidth() * density),
                Math.round(adSize.getHeight() * density), Gravity.CENTER));
        // A tap leaves the application, which is how this SDK reports a click.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdLeftApplication();
                }
            }
        });
        return view;
    }
}
