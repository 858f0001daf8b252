package com.obleza.thend.teess.ggao.adapters;

import android.content.Context;

import com.obleza.thend.teess.ggao.mediation.adunit.base.AdBase;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdLoadCallback;
import com.obleza.thend.teess.ggao.mediation.adunit.holder.MopubNativeHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.util.NativeAdClickHandler;
import com.obleza.thend.teess.mopub.nativeads.NativeErrorCode;
import com.obleza.thend.teess.mopub.nativeads.i;
import com.obleza.thend.teess.mopub.nativeads.j;

/**
 * Loads a MoPub native ad. Success and failure both arrive through the i.a listener given to the
 * constructor.
 */
public class MopubNativeLoader extends AdBase {
    public MopubNativeLoader(AdConfig config) {
        super(config);
    }

    @Override
    public void load(Context context, final AdLoadCallback callback) {
        final MopubNativeHolder holder = new MopubNativeHolder(config);
        i nativeAd = new i(context, config.getString(1, false, "mode_k"), new i.a() {
            @Override
            public void a(j nativeAd) {
                // The a overload taking j stores it and reports success. The NativeErrorCode
                // overload reports failure by enum name.
                holder.setAd(nativeAd, false);
                callback.onLoaded(MopubNativeLoader.this, holder);
            }

            @Override
            public void a(NativeErrorCode errorCode) {
                callback.onFailed(MopubNativeLoader.this, holder, errorCode.name());
            }
        });
        // A fresh NativeAdClickHandler is attached per load, before b is called.
        nativeAd.a(new NativeAdClickHandler());
        nativeAd.b();
    }
}
