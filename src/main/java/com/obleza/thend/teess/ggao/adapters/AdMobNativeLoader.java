/*
 * Loads an AdMob native express ad whose size is derived from the device screen. load reads the
 * default display's metrics, converts the width to dp with DisplayUtils.pixelsToDp and computes a
 * clamped width and height. It then sets the unit id and size on a NativeExpressAdView and
 * attaches a listener that mirrors the banner loader. Success stores the view in an
 * AdMobNativeExpressHolder and calls onLoaded; failure reports the error code as text.
 */
package com.obleza.thend.teess.ggao.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdBase;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdLoadCallback;
import com.obleza.thend.teess.ggao.mediation.adunit.holder.AdMobNativeExpressHolder;
import com.obleza.thend.teess.ggao.mediation.items.DisplayUtils;

public class AdMobNativeLoader extends AdBase {
    public AdMobNativeLoader(AdConfig config) {
        super(config);
    }

    @Override
    public void load(final Context context, final AdLoadCallback callback) {
        final NativeExpressAdView adView = new NativeExpressAdView(context);
        final String adUnitId = config.getString(1, false, "mode_k");

        // The size comes from the full default display, not from any parent view the ad will sit
        // in.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Worked examples of the size below. A 360 dp screen gives width 340. The height is
        // 340*159/320 = 168 in integer math, minus 20 is 148, which is raised to the 250 floor. A
        // 1280 dp screen has its width capped at 1200, and its height is 1200*159/320 - 20 = 576.
        display.getMetrics(outMetrics);
        // Width: screen width in dp minus 20, clamped to 280..1200; height follows from width, clamped to 250..1200
        final AdSize size = new AdSize(
                Math.max(280, Math.min(1200, DisplayUtils.pixelsToDp(context, outMetrics.widthPixels) - 20)),
                Math.max(250, Math.min(1200, (Math.max(280, Math.min(1200, DisplayUtils.pixelsToDp(context, outMetrics.widthPixels) - 20))) * 159 / 320 - 20)));
        final AdRequest request = new AdRequest.Builder().build();
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(size);
        final AdMobNativeExpressHolder nativeExpressHolder = new AdMobNativeExpressHolder(config);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                com.obleza.thend.teess.ggao.mediation.adunit.event.AdListener.onClosed(nativeExpressHolder);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                callback.onFailed(AdMobNativeLoader.this, nativeExpressHolder, "" + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                com.obleza.thend.teess.ggao.mediation.adunit.event.AdListener.onClicked(nativeExpressHolder);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The view goes into the holder before onLoaded so the callback sees a populated
                // holder.
                nativeExpressHolder.setAd(adView, false);
                callback.onLoaded(AdMobNativeLoader.this, nativeExpressHolder);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        // The request built earlier is sent only after unit id, size and listener are all set.
        adView.loadAd(request);
    }
}
