/*
 * Holds a MoPub NativeAd, passes view work to MopubNativeViewBinder and, on destroy, runs the base
 * cleanup before destroying the native ad.
 */
package com.obleza.thend.teess.ggao.mediation.adunit.holder;

import android.content.Context;

import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdViewBinder;
import com.obleza.thend.teess.ggao.mediation.adunit.binder.MopubNativeViewBinder;
import com.obleza.thend.teess.mopub.nativeads.NativeAd;

public class MopubNativeHolder extends AdHolder {
    public MopubNativeHolder(AdConfig config) {
        super(config);
    }

    @Override
    protected AdViewBinder createBinder(Context context) {
        // Builds a new binder on each call, tied to this holder and the given context.
        return new MopubNativeViewBinder(this, context);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The cast and the call assume that this.ad is a non-null NativeAd instance.
        NativeAd nativeAd = (NativeAd) this.ad;
        nativeAd.destroy();
    }
}
