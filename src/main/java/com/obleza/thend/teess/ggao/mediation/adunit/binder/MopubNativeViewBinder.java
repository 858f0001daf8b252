package com.obleza.thend.teess.ggao.mediation.adunit.binder;

import android.content.Context;
import android.view.View;

import com.obleza.thend.teess.mopub.nativeads.NativeAd;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;

/**
 * Shows a MoPub native ad's title and call to action in native_ad_layout.
 */
public class MopubNativeViewBinder extends NativeViewBinder {

    public MopubNativeViewBinder(AdHolder holder, Context context) {
        super(holder, context);
    }

    @Override
    public View bindView(Object ad) {
        NativeAd nativeAd = (NativeAd) ad;
        // Registers the view, so a tap goes to the loader's click handler.
        nativeAd.prepare(rootView);
        return show(nativeAd.getTitle(), nativeAd.getCallToAction());
    }
}
