/*
 * Loads one Appnext native ad for the mediation layer. load creates a NativeAd from the configured
 * key and sets its privacy-policy color and position. It attaches a listener, then requests the ad
 * with static-only caching, all creative types and short, low-quality video. Success stores the ad
 * in a new AppnextAdHolder and calls onLoaded. Errors report the SDK's message through onFailed,
 * and clicks reach the mediation AdListener.
 */
package com.obleza.thend.teess.ggao.adapters;

import android.content.Context;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdBase;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdLoadCallback;
import com.obleza.thend.teess.ggao.mediation.adunit.event.AdListener;
import com.obleza.thend.teess.ggao.mediation.adunit.holder.AppnextAdHolder;

public class AppnextAdLoader extends AdBase {

    public AppnextAdLoader(AdConfig config) {
        super(config);
    }

    @Override
    public void load(final Context context, final AdLoadCallback callback) {
        final String ads = config.getString(1, false, "mode_k");
        final NativeAd nativeAd = new NativeAd(context, ads);
        nativeAd.setPrivacyPolicyColor(1);
        nativeAd.setPrivacyPolicyPosition(2);
        final AppnextAdHolder holder = new AppnextAdHolder(config);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                super.onAdLoaded(nativeAd);
                // The listener's own nativeAd parameter shadows the outer variable, and that
                // parameter is what gets stored.
                holder.setAd(nativeAd, false);
                callback.onLoaded(AppnextAdLoader.this, holder);
            }

            @Override
            public void onAdClicked(NativeAd nativeAd) {
                super.onAdClicked(nativeAd);
                AdListener.onClicked(holder);
            }

            @Override
            public void onError(NativeAd nativeAd, AppnextError appnextError) {
                super.onError(nativeAd, appnextError);
                // The message is concatenated with an empty string, so a null message is reported
                // as "null".
                callback.onFailed(AppnextAdLoader.this, holder, "" + appnextError.getErrorMessage());
            }

            @Override
            public void adImpression(NativeAd nativeAd) {
                // Impressions are passed only to the superclass; nothing reaches the mediation
                // layer.
                super.adImpression(nativeAd);
            }
        });
        // The request options are fixed here and are not read from the config.
        nativeAd.loadAd(new NativeAdRequest()
                .setCachingPolicy(NativeAdRequest.CachingPolicy.STATIC_ONLY)
                .setCreativeType(NativeAdRequest.CreativeType.ALL)
                .setVideoLength(NativeAdRequest.VideoLength.SHORT)
                .setVideoQuality(NativeAdRequest.VideoQuality.LOW));
    }
}
