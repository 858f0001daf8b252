/*
 * Fits an Appnext Interstitial to the binder contract by showing it full screen on bind; both
 * createView and bindView return null since nothing is embedded.
 */
package com.obleza.thend.teess.ggao.mediation.adunit.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.appnext.ads.interstitial.Interstitial;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdViewBinder;

public class AppnextInterstitialHolder extends AdHolder {

    public AppnextInterstitialHolder(AdConfig config) {
        super(config);
    }

    @Override
    public AdViewBinder createBinder(Context context) {
        return new AdViewBinder(this, context) {
            @Override
            public View createView(ViewGroup container) {
                return null;
            }

            @Override
            public View bindView(Object ad) {
                ((Interstitial) ad).showAd();
                return null;
            }
        };
    }
}
