/*
 * Listens for clicks on native ads and sends one fixed analytics event per click; the clicked view
 * is not read.
 */
package com.obleza.thend.teess.ggao.mediation.adunit.util;

import android.view.View;

import com.obleza.thend.teess.ggao.ads.util.AnalyticsReporter;
import com.obleza.thend.teess.mopub.nativeads.MoPubNative;

/**
 * Reports a click on a MoPub native ad.
 */
public class NativeAdClickHandler implements MoPubNative.MoPubNativeEventListener {

    @Override
    public void onNativeClick(View view) {
        AnalyticsReporter.reportEvent("mopub_native_click");
    }
}
