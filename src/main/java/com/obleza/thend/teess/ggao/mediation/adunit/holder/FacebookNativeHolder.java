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
        NativeAd ad = (NativeAd) this.ad;
        ad.destroy();
    }

    @Override
    public boolean isExpired() {
        boolean expired = false;

        // Same expiry rule as the banner: unloaded ads (loadTime 0) never expire. The delay is
        // remote seconds times 1000, computed as an int.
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
        // Network ids in isNativeLayout use the Facebook layout binder. All other ids fall back to
        // the AdMob-styled binder.
        return isNativeLayout(adNetwork) ?
                new FacebookViewBinder(this, context) : new AdMobViewBinder(this, context);
    }

    /**
     * Plain membership test on adNetwork values, where order does not matter.
     */
    private boolean isNativeLayout(int adNetwork) {
        return adNetwork == 7
                || adNetwork == 8
                || adNetwork == 24
                || adNetwork == 27
                || adNetwork == 25
                || adNetwork == 26
                || adNetwork == 33
                || adNetwork == 47
                || adNetwork == 45
                || adNetwork == 31
                || adNetwork == 9;
    }
}
