/*
 * Loads a Facebook Audience Network banner at a fixed 320x50 size. load builds the AdView from the
 * configured key and attaches a listener. Success stores the Ad passed to onAdLoaded in a
 * FacebookBannerHolder and calls onLoaded. An error passes its numeric code as text to onFailed.
 * Clicks are forwarded to the mediation AdListener.
 */
package com.obleza.thend.teess.ggao.adapters;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdBase;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdLoadCallback;
import com.obleza.thend.teess.ggao.mediation.adunit.holder.FacebookBannerHolder;

public class FacebookAdLoader extends AdBase {
    public FacebookAdLoader(AdConfig config) {
        super(config);
    }

    @Override
    public void load(final Context context, final AdLoadCallback callback) {
        String key = config.getString(1, false, "mode_k");
        final FacebookBannerHolder facebookBannerHolder = new FacebookBannerHolder(config);
        // The banner size is fixed here and is not taken from the config.
        final AdView adView = new AdView(context, key, AdSize.BANNER_320_50);
        final AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                callback.onFailed(FacebookAdLoader.this, facebookBannerHolder, "" + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The Ad argument from the SDK is stored, not the adView local.
                facebookBannerHolder.setAd(ad, false);
                callback.onLoaded(FacebookAdLoader.this, facebookBannerHolder);
            }

            @Override
            public void onAdClicked(Ad ad) {
                com.obleza.thend.teess.ggao.mediation.adunit.event.AdListener.onClicked(facebookBannerHolder);
            }

            // Impression logging is received but nothing is forwarded.
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        adView.setAdListener(listener);
        adView.loadAd();
    }
}
