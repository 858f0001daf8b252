/*
 * Loads one AdMob banner for the mediation layer. load builds an AdView with the size field,
 * attaches a listener, then requests an ad. On success the view goes into a new AdMobBannerHolder
 * before callback.onLoaded runs. On failure the numeric error code is reported as text through
 * callback.onFailed. Later close and leave-application events go to the mediation AdListener with
 * that same holder.
 */
package com.obleza.thend.teess.ggao.adapters;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdBase;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdLoadCallback;
import com.obleza.thend.teess.ggao.mediation.adunit.holder.AdMobBannerHolder;

public class AdMobBannerLoader extends AdBase {
    /**
     * Set once at construction; the one-argument constructor picks a medium rectangle.
     */
    private final AdSize size;

    public AdMobBannerLoader(AdConfig config) {
        super(config);
        size = AdSize.MEDIUM_RECTANGLE;
    }

    public AdMobBannerLoader(AdConfig config, AdSize size) {
        super(config);
        this.size = size;
    }

    @Override
    public void load(final Context context, final AdLoadCallback callback) {
        final AdView adView = new AdView(context);
        // The unit id comes from config.getString(1, false, "mode_k"), the same lookup every
        // loader here uses.
        adView.setAdUnitId(config.getString(1, false, "mode_k"));
        adView.setAdSize(size);
        final AdMobBannerHolder holder = new AdMobBannerHolder(config);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                com.obleza.thend.teess.ggao.mediation.adunit.event.AdListener.onClosed(holder);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // The int code becomes a string by concatenation, so error 3 is reported as "3".
                callback.onFailed(AdMobBannerLoader.this, holder, "" + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // Leaving the application is what counts as a click here; there is no separate
                // click override.
                com.obleza.thend.teess.ggao.mediation.adunit.event.AdListener.onClicked(holder);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The view is stored before onLoaded so the callback receives a holder that
                // already contains it.
                holder.setAd(adView, false);
                callback.onLoaded(AdMobBannerLoader.this, holder);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
