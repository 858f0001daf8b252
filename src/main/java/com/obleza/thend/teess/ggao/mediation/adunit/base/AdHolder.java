package com.obleza.thend.teess.ggao.mediation.adunit.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obleza.thend.teess.ggao.ads.support.AppGlobals;
import com.obleza.thend.teess.ggao.ads.util.RemoteConfig;

/**
 * A loaded ad of one source. adType is the slot (ad type) the ad serves.
 */
public abstract class AdHolder {
    protected Object ad;
    protected long loadTime;
    protected int adType;
    private final AdConfig config;
    private int displays;

    public AdHolder(AdConfig config) {
        this.config = config;
        adType = config.getSlot();
    }

    /**
     * Keeps the loaded ad and stamps the load time. The flag is not used.
     */
    public void setAd(Object ad, boolean flag) {
        this.ad = ad;
        loadTime = System.currentTimeMillis();
    }

    /**
     * Nothing is held here but the ad, which the subclasses destroy after this runs.
     */
    public void destroy() {
    }

    /**
     * True when the ad was loaded longer ago than the remote ad expiry.
     */
    public boolean isExpired() {
        return loadTime != 0
                && System.currentTimeMillis() - loadTime > RemoteConfig.getAdExpireSeconds(AppGlobals.appContext) * 1000L;
    }

    protected abstract AdViewBinder createBinder(Context context);

    /**
     * Shows the ad through its binder and returns the view to put in parent, or null when the ad
     * has no view (an interstitial).
     */
    public View show(Context context, ViewGroup parent) {
        displays++;
        AdViewBinder binder = createBinder(context);
        binder.createView(parent);
        return binder.bindView(ad);
    }

    public AdConfig getAdSource(int index) {
        return config;
    }

    /**
     * The slot.
     */
    public int getAdType(int index) {
        return adType;
    }

    /**
     * True while the ad has been shown once at most.
     */
    public boolean isFirstDisplay() {
        return displays <= 1;
    }
}
