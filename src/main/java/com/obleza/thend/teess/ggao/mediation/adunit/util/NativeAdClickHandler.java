package com.obleza.thend.teess.ggao.mediation.adunit.util;

import android.view.View;

import com.obleza.thend.teess.ggao.ads.util.AnalyticsReporter;
import com.obleza.thend.teess.mopub.nativeads.i;

/**
 * Reports a click on a MoPub native ad.
 */
public class NativeAdClickHandler implements i.b {

    @Override
    public void a(View view) {
        AnalyticsReporter.reportEvent("mopub_native_click");
    }
}
