/*
 * Holds a Google NativeExpressAdView, leaves layout and binding to AdMobNativeViewBinder and
 * releases the view on destroy.
 */
package com.obleza.thend.teess.ggao.mediation.adunit.holder;

import android.content.Context;

import com.google.android.gms.ads.NativeExpressAdView;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdViewBinder;
import com.obleza.thend.teess.ggao.mediation.adunit.binder.AdMobNativeViewBinder;

public class AdMobNativeExpressHolder extends AdHolder {
    public AdMobNativeExpressHolder(AdConfig config) {
        super(config);
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; the cast then assumes this.ad is a non-null
        // NativeExpressAdView.
        super.destroy();
        NativeExpressAdView ad = (NativeExpressAdView) this.ad;
        ad.destroy();
    }

    @Override
    public AdViewBinder createBinder(Context context) {
        return new AdMobNativeViewBinder(this, context);
    }
}
