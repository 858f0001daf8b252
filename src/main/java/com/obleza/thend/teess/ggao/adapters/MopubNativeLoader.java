package com.obleza.thend.teess.ggao.adapters;

import android.content.Context;

import com.obleza.thend.teess.ggao.mediation.adunit.base.AdBase;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdLoadCallback;
import com.obleza.thend.teess.ggao.mediation.adunit.holder.MopubNativeHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.util.NativeAdClickHandler;
import com.obleza.thend.teess.mopub.nativeads.MoPubNative;
import com.obleza.thend.teess.mopub.nativeads.NativeAd;
import com.obleza.thend.teess.mopub.nativeads.NativeErrorCode;

/**
 * Loads a MoPub native ad. Success and failure both arrive through the MoPubNativeNetworkListener
 * given to the constructor.
 */
public class MopubNativeLoader extends AdBase {
    public MopubNativeLoader(AdConfig config) {
        super(config);
    }

    @Override
    public void load(Context context, final AdLoadCallback callback) {
        final MopubNativeHolder holder = new MopubNativeHolder(config);
        MoPubNative nativeAd = new MoPubNative(context, config.getString(1, false, "mode_k"), new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                // onNativeLoad stores the ad and reports success. onNativeFail reports failure by
                // enum name.
                holder.setAd(nativeAd, false);
                callback.onLoaded(MopubNativeLoader.this, holder);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                callback.onFailed(MopubNativeLoader.this, holder, errorCode.name());
            }
        });
        // A fresh NativeAdClickHandler is attached per load, before makeRequest is called.
        nativeAd.setNativeEventListener(new NativeAdClickHandler());
        nativeAd.makeRequest();
    }
}
