/*
 * Holds a Facebook NativeAd, releases it on destroy, reports it expired after the lifetime set in
 * remote config and chooses between two binders by ad type.
 */
package com.obleza.thend.teess.ggao.mediation.adunit.holder;

import android.content.Context;

import com.facebook.ads.NativeAd;
import com.obleza.thend.teess.ggao.ads.support.AppGlobals;
import com.obleza.thend.teess.ggao.ads.util.RemoteConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdViewBinder;
import com.obleza.thend.teess.ggao.mediation.adunit.binder.AdMobViewBinder;
import com.obleza.thend.teess.ggao.mediation.adunit.binder.FacebookViewBinder;

public class FacebookNativeHolder extends AdHolder {
    public FacebookNativeHolder(AdConfig config) {
        super(config);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Base cleanup runs first; the cast then assumes this.ad is a non-null NativeAd.
        NativeAd ad = (NativeAd) this.ad;
        ad.destroy();
    }

    @Override
    public boolean isExpired() {
        boolean expired = false;

        // An ad with loadTime 0 never expires. Otherwise it expires once the elapsed milliseconds
        // exceed the configured seconds times 1000.
        if (this.loadTime != 0) {
            int time = RemoteConfig.getAdExpireSeconds(AppGlobals.appContext);
            if (System.currentTimeMillis() - this.loadTime > time * 1000) {
                expired = true;
            }
        }

        return expired;
    }

    @Override
    public AdViewBinder createBinder(Context context) {
        // Ad types in isNativeLayout use the Facebook layout binder. All other types fall back to
        // the AdMob-styled binder.
        return isNativeLayout(adType) ?
                new FacebookViewBinder(this, context) : new AdMobViewBinder(this, context);
    }

    /**
     * Plain membership test on adType values, where order does not matter.
     */
    private boolean isNativeLayout(int adType) {
        // For example, adType 24 matches and gets FacebookViewBinder, while adType 10 matches none
        // of the eleven values and gets AdMobViewBinder.
        return adType == 7
                || adType == 8
                || adType == 24
                || adType == 27
                || adType == 25
                || adType == 26
                || adType == 33
                || adType == 47
                || adType == 45
                || adType == 31
                || adType == 9;
    }
}
