/*
 * Loads one Appnext interstitial and reports its lifecycle to the mediation layer. load creates
 * the Interstitial from the configured key and a new AppnextInterstitialHolder. It then registers
 * five separate callbacks for click, close, error, load and open before calling loadAd. Load
 * stores the interstitial and calls onLoaded, and errors go to onFailed with the SDK's string.
 * Clicks, opens and closes go to the mediation AdListener.
 */
package com.obleza.thend.teess.ggao.adapters;

import android.content.Context;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdBase;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdLoadCallback;
import com.obleza.thend.teess.ggao.mediation.adunit.event.AdListener;
import com.obleza.thend.teess.ggao.mediation.adunit.holder.AppnextInterstitialHolder;

public class AppnextInterstitialLoader extends AdBase {
    public AppnextInterstitialLoader(AdConfig config) {
        super(config);
    }

    @Override
    public void load(final Context context, final AdLoadCallback callback) {
        final String key = config.getString(1, false, "mode_k");
        final Interstitial interstitial = new Interstitial(context, key);
        final AppnextInterstitialHolder holder = new AppnextInterstitialHolder(config);
        // Each callback holds the same holder, so later events refer to the ad that was loaded.
        interstitial.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                AdListener.onClicked(holder);
            }
        });

        interstitial.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                AdListener.onClosed(holder);
            }
        });

        interstitial.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                // The error string is concatenated with an empty string, so a null error is
                // reported as "null".
                callback.onFailed(AppnextInterstitialLoader.this, holder, "" + error);
            }
        });

        interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String adWrapper) {
                // The adWrapper string is ignored; the holder gets the Interstitial object itself.
                holder.setAd(interstitial, false);
                callback.onLoaded(AppnextInterstitialLoader.this, holder);
            }
        });

        interstitial.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
                AdListener.onOpened(holder);
            }
        });
        // Called last, after every callback is registered.
        interstitial.loadAd();
    }
}
