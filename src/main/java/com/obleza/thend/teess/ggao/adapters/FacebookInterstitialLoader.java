/*
 * Loads a Facebook Audience Network interstitial. load first checks connectivity and fails at once
 * when offline. Otherwise it creates the interstitial and a FacebookInterstitialHolder and
 * attaches a listener before calling loadAd. Success stores the interstitial and calls onLoaded.
 * Display, dismissal and click events go to the mediation AdListener. Dismissal, error and click
 * also call holder.markClosed.
 */
package com.obleza.thend.teess.ggao.adapters;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdBase;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdLoadCallback;
import com.obleza.thend.teess.ggao.mediation.adunit.event.AdListener;
import com.obleza.thend.teess.ggao.mediation.adunit.holder.FacebookInterstitialHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.util.NetworkUtils;

public class FacebookInterstitialLoader extends AdBase {
    public FacebookInterstitialLoader(AdConfig config) {
        super(config);
    }

    @Override
    public void load(final Context context, final AdLoadCallback callback) {
        // Offline input ends here: onFailed gets only the loader, with no holder or reason, and no
        // SDK object is created.
        if (!NetworkUtils.isOnline(context)) {
            callback.onFailed(FacebookInterstitialLoader.this);
            return;
        }

        final String key = config.getString(1, false, "mode_k");
        final FacebookInterstitialHolder holder = new FacebookInterstitialHolder(config);

        final InterstitialAd interstitial = new InterstitialAd(context, key);
        interstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                AdListener.onOpened(holder);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                AdListener.onClosed(holder);
                // markClosed runs after the close event has been forwarded.
                holder.markClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The holder is marked closed before the failure is reported.
                holder.markClosed();
                callback.onFailed(FacebookInterstitialLoader.this, holder, "" + adError.getErrorCode());
                // Code 1000, a network error, additionally triggers NetworkUtils.handleNetworkError,
                // and only after the failure has been reported.
                if (adError.getErrorCode() == 1000)
                    NetworkUtils.handleNetworkError(context);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The interstitial local is stored, not the Ad argument.
                holder.setAd(interstitial, false);
                callback.onLoaded(FacebookInterstitialLoader.this, holder);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // A click marks the holder closed before the click is forwarded.
                holder.markClosed();
                AdListener.onClicked(holder);
            }

            // Impression logging is received but not forwarded.
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitial.loadAd();
    }
}
