package com.obleza.thend.teess.ggao.mediation.adunit.event;

import com.obleza.thend.teess.ggao.ads.util.AnalyticsReporter;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.services.MSGMeAdCacheService;

/**
 * Ad events the loaders forward from the networks.
 */
public class AdListener {

    public static void onOpened(AdHolder holder) {
        AnalyticsReporter.reportDisplayEvent(holder);
    }

    /**
     * Ends the slot's pending interstitial callback, if any.
     */
    public static void onClosed(AdHolder holder) {
        MSGMeAdCacheService.onAdClosed(holder.getAdType(0));
    }

    public static void onClicked(AdHolder holder) {
        AnalyticsReporter.reportClickEvent(holder);
    }
}
