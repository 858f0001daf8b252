// Stand-in for the app's repackaged MoPub SDK, class MoPubNative: the native ad loader.
package com.obleza.thend.teess.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/**
 * Loads a native ad (NativeAd) on the main looper.
 */
public class MoPubNative {
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private MoPubNativeEventListener eventListener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /**
     * Sets the listener the loaded ad reports taps to.
     */
    public void setNativeEventListener(MoPubNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Loads: reports onNativeLoad on the main looper, or onNativeFail(MISSING_AD_UNIT_ID) when
     * there is no ad unit id.
     */
    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    listener.onNativeFail(NativeErrorCode.MISSING_AD_UNIT_ID);
                } else {
                    listener.onNativeLoad(new NativeAd(eventListener));
                }
            }
        });
    }

    /**
     * The load result.
     */
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    /**
     * Told when the ad's view is tapped.
     */
    public interface MoPubNativeEventListener {
        void onNativeClick(View view);
    }
}
