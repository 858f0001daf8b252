/*
 * Fits a MoPub interstitial to the binder contract; nothing is inflated or embedded, and the
 * expiry check is left as AdHolder defines it.
 */
package com.obleza.thend.teess.ggao.mediation.adunit.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obleza.thend.teess.mopub.mobileads.MoPubInterstitial;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdViewBinder;

/**
 * MoPub interstitial holder. Binding calls show() on the interstitial and returns no view.
 */
public class MopubInterstitialHolder extends AdHolder {
    public MopubInterstitialHolder(AdConfig config) {
        super(config);
    }

    @Override
    protected AdViewBinder createBinder(Context context) {
        return new AdViewBinder(this, context) {
            @Override
            public View createView(ViewGroup parent) {
                return null;
            }

            @Override
            public View bindView(Object ad) {
                // The cast requires ad to be a MoPubInterstitial, show runs on every bind, and the
                // null return tells the caller there is no view.
                MoPubInterstitial interstitial = (MoPubInterstitial) ad;
                interstitial.show();

                return null;
            }
        };
    }

    @Override
    public void destroy() {
        // Only the base cleanup runs; no destroy method is called on the interstitial itself here.
        super.destroy();
    }
}
