/*
 * Builds the loader for one ad slot from its configuration in two steps: create switches on the ad
 * type and passes the same config to one of four private helpers, and each helper switches on the
 * platform id and constructs one loader with that config. Nothing is cached, so every call builds
 * a new loader. A type outside 1–4, or a platform id that the chosen helper does not list, matches
 * no case and returns null, so callers must check the result.
 */
package com.obleza.thend.teess.ggao.mediation.adunit;

import com.google.android.gms.ads.AdSize;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdBase;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.adapters.AppnextAdLoader;
import com.obleza.thend.teess.ggao.adapters.AppnextInterstitialLoader;
import com.obleza.thend.teess.ggao.adapters.FacebookAdLoader;
import com.obleza.thend.teess.ggao.adapters.FacebookNativeLoader;
import com.obleza.thend.teess.ggao.adapters.FacebookInterstitialLoader;
import com.obleza.thend.teess.ggao.adapters.AdMobBannerLoader;
import com.obleza.thend.teess.ggao.adapters.AdMobInterstitialLoader;
import com.obleza.thend.teess.ggao.adapters.AdMobNativeLoader;
import com.obleza.thend.teess.ggao.adapters.MopubNativeLoader;
import com.obleza.thend.teess.ggao.adapters.MopubInterstitialLoader;

public class AdHolderFactory {

    // Picks the loader by ad type first, then by ad platform id.
    public static AdBase create(AdConfig config) {
        // Stays null unless one of the four type cases matches; for example, type 5 returns null
        // without the platform ever being read.
        AdBase holder = null;
        switch (config.getAdType()) {
            case 1:
                holder = createStandardAd(config);
                break;
            case 2:
                holder = createInterstitialAd(config);
                break;
            case 3:
                holder = createNativeAd(config);
                break;
            case 4:
                holder = createBannerAd(config);
                break;
        }
        return holder;
    }

    /**
     * Used for type 3. Platforms 2, 8 and 12 share one loader, 3 and 9 share another, and 14 and
     * 15 each get their own. Platform 11, which some other helpers accept, returns null here.
     */
    private static AdBase createNativeAd(AdConfig config) {
        AdBase holder = null;
        switch (config.getPlatform()) {
            case 2:
            case 8:
            case 12:
                holder = new FacebookInterstitialLoader(config);
                break;

            case 3:
            case 9:
                holder = new AdMobNativeLoader(config);
                break;

            case 14:
                holder = new MopubInterstitialLoader(config);
                break;

            case 15:
                holder = new AppnextAdLoader(config);
                break;
        }
        return holder;
    }

    /**
     * Used for type 4. Here platform 11 joins 3 and 9, so the same platform id can map to
     * different loaders depending on the type.
     */
    private static AdBase createBannerAd(AdConfig config) {
        AdBase holder = null;
        switch (config.getPlatform()) {
            case 2:
            case 8:
            case 12:
                holder = new FacebookNativeLoader(config);
                break;

            case 3:
            case 9:
            case 11:
                holder = new AdMobInterstitialLoader(config);
                break;

            case 14:
                holder = new MopubNativeLoader(config);
                break;
            case 15:
                holder = new AppnextInterstitialLoader(config);
                break;
        }
        return holder;
    }

    /**
     * Used for type 2. Only platforms 11 and 13 are accepted, and the loader gets the fixed
     * AdSize.BANNER; every other platform returns null.
     */
    private static AdBase createInterstitialAd(AdConfig config) {
        AdBase holder = null;
        switch (config.getPlatform()) {
            case 11:
            case 13:
                holder = new AdMobBannerLoader(config, AdSize.BANNER);
                break;
        }
        return holder;
    }

    /**
     * Used for type 1, with the one-argument AdMobBannerLoader constructor so no size is passed.
     * Platforms 14 and 15 return null for this type.
     */
    private static AdBase createStandardAd(AdConfig config) {
        AdBase holder = null;
        switch (config.getPlatform()) {
            case 2:
            case 8:
            case 12:
                holder = new FacebookAdLoader(config);
                break;

            case 3:
            case 9:
            case 11:
            case 13:
                holder = new AdMobBannerLoader(config);
                break;
        }
        return holder;
    }
}
