/*
 * Relies on createView having filled rootView before bindView runs; the root is registered with
 * the Appnext ad as its clickable view, then the base show fills title and call to action.
 */
package com.obleza.thend.teess.ggao.mediation.adunit.binder;

import android.content.Context;
import android.view.View;

import com.appnext.nativeads.NativeAd;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;

/**
 * Shows an Appnext native ad's title and call to action in native_ad_layout.
 */
public class AppnextViewBinder extends NativeViewBinder {

    public AppnextViewBinder(AdHolder holder, Context context) {
        super(holder, context);
    }

    @Override
    public View bindView(Object ad) {
        NativeAd nativeAd = (NativeAd) ad;
        nativeAd.registerClickableViews(rootView);
        return show(nativeAd.getAdTitle(), nativeAd.getCTAText());
    }
}
