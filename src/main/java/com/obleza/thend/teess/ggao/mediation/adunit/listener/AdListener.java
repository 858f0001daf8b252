package com.obleza.thend.teess.ggao.mediation.adunit.listener;

import com.obleza.thend.teess.ggao.ads.util.AnalyticsReporter;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.services.MSGMeAdCacheService;

/**
 * What the screens and the banner binders hear from the ads.
 */
public class AdListener {

    /**
     * Called by a binder once the slot's ad view is in place; reports the display.
     */
    public static void onBannerShown(int slot) {
        AdHolder holder = MSGMeAdCacheService.getHolder(slot);
        if (holder != null) {
            AnalyticsReporter.reportDisplayEvent(holder);
        }
    }

    /**
     * Passed to MSGMeAdCacheService.showInterstitial; runs once when the interstitial closes.
     */
    public interface AdCallback {
        void onAdClosed();
    }
}
