/*
 * Fits a Google interstitial to the binder contract: nothing is embedded, so createView returns
 * null and bindView shows the full-screen ad and also returns null.
 */
package com.obleza.thend.teess.ggao.mediation.adunit.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdViewBinder;

public class AdMobInterstitialHolder extends AdHolder {
    public AdMobInterstitialHolder(AdConfig config) {
        super(config);
    }

    @Override
    public AdViewBinder createBinder(Context context) {
        return new AdViewBinder(this, context) {
            @Override
            public View createView(ViewGroup parent) {
                return null;
            }

            @Override
            public View bindView(Object ad) {
                // The cast requires ad to be an InterstitialAd, and callers get null back, so
                // there is nothing to attach.
                InterstitialAd interstitialAd = (InterstitialAd) ad;
                interstitialAd.show();
                return null;
            }
        };
    }
}
