/*
 * Casts the held object to a Facebook NativeAd, so only holders of Facebook ads can use it,
 * AdMobViewBinder included; the root is registered for interaction before NativeViewBinder.show
 * fills and reports it.
 */
package com.obleza.thend.teess.ggao.mediation.adunit.binder;

import android.content.Context;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;

/**
 * Shows a Facebook native ad's title and call to action in native_ad_layout.
 */
public class FacebookViewBinder extends NativeViewBinder {

    public FacebookViewBinder(AdHolder holder, Context context) {
        super(holder, context);
    }

    @Override
    public View bindView(Object ad) {
        NativeAd nativeAd = (NativeAd) ad;
        nativeAd.registerViewForInteraction(rootView);
        return show(nativeAd.getAdTitle(), nativeAd.getAdCallToAction());
    }
}
