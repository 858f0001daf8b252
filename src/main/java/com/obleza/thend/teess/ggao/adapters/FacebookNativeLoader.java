/*
 * Loads a Facebook Audience Network native ad with a 15-second timeout. load returns a failure at
 * once when the device is offline. Otherwise it creates the NativeAd from the configured id and a
 * FacebookNativeHolder, attaches a listener and calls loadAd. Success stores the Ad argument and
 * calls onLoaded. Errors report their numeric code as text, and clicks reach the mediation
 * AdListener.
 */
package com.obleza.thend.teess.ggao.adapters;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdBase;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdLoadCallback;
import com.obleza.thend.teess.ggao.mediation.adunit.holder.FacebookNativeHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.util.NetworkUtils;

public class FacebookNativeLoader extends AdBase {
    public FacebookNativeLoader(AdConfig config) {
        super(config);
    }

    /**
     * Overrides the base timeout with 15000 ms for this loader.
     */
    @Override
    public long getTimeout() {
        return 15000;
    }

    @Override
    public void load(final Context context, final AdLoadCallback callback) {
        // When offline, onFailed gets only the loader, with no holder or reason, and no NativeAd
        // is created.
        if (!NetworkUtils.isOnline(context)) {
            callback.onFailed(FacebookNativeLoader.this);
            return;
        }

        String id = config.getString(1, false, "mode_k");
        final FacebookNativeHolder nativeHolder = new FacebookNativeHolder(config);

        final NativeAd nativeAd = new NativeAd(context, id);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                callback.onFailed(FacebookNativeLoader.this, nativeHolder, "" + adError.getErrorCode());
                // Code 1000, a network error, also triggers NetworkUtils.handleNetworkError, after
                // onFailed.
                if (adError.getErrorCode() == 1000)
                    NetworkUtils.handleNetworkError(context);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The Ad argument from the SDK is stored, not the nativeAd local.
                nativeHolder.setAd(ad, false);
                callback.onLoaded(FacebookNativeLoader.this, nativeHolder);
            }

            @Override
            public void onAdClicked(Ad ad) {
                com.obleza.thend.teess.ggao.mediation.adunit.event.AdListener.onClicked(nativeHolder);
            }

            // Impression logging is received but not forwarded.
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }
}
