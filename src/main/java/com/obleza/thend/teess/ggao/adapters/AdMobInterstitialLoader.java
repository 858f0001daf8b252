/*
 * Loads one AdMob interstitial and reports the result to an AdLoadCallback. load creates the
 * InterstitialAd, sets its unit id from the config and attaches a listener before calling loadAd.
 * Success stores the ad in a new AdMobInterstitialHolder and calls onLoaded. Failure passes the
 * numeric error code as a string to onFailed. Open, leave-application and close events go to the
 * mediation AdListener with the same holder.
 */
package com.obleza.thend.teess.ggao.adapters;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdBase;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdLoadCallback;
import com.obleza.thend.teess.ggao.mediation.adunit.holder.AdMobInterstitialHolder;

public class AdMobInterstitialLoader extends AdBase {
    public AdMobInterstitialLoader(AdConfig config) {
        super(config);
    }

    @Override
    public void load(final Context context, final AdLoadCallback callback) {
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(config.getString(1, false, "mode_k"));

        final AdMobInterstitialHolder interstitialHolder = new AdMobInterstitialHolder(config);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The holder must hold the ad before onLoaded fires, because the callback receives
                // that holder.
                interstitialHolder.setAd(interstitialAd, false);
                callback.onLoaded(AdMobInterstitialLoader.this, interstitialHolder);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Unlike the banner loader, opening is forwarded, as the start of the full-screen
                // display.
                com.obleza.thend.teess.ggao.mediation.adunit.event.AdListener.onOpened(interstitialHolder);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // Leaving the application is reported as the click.
                com.obleza.thend.teess.ggao.mediation.adunit.event.AdListener.onClicked(interstitialHolder);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                callback.onFailed(AdMobInterstitialLoader.this, interstitialHolder, "" + errorCode);

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                com.obleza.thend.teess.ggao.mediation.adunit.event.AdListener.onClosed(interstitialHolder);
            }
        });
        // loadAd comes last so the listener is attached before any callback can arrive.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
