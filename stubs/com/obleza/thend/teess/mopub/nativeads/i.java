// Stand-in for the app's repackaged MoPub SDK, class i (the native ad loader, short names as the app calls them): a = set click handler, b = load.
package com.obleza.thend.teess.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/**
 * Loads a native ad (j) on the main looper.
 */
public class i {
    private final String adUnitId;
    private final a listener;
    private b clickHandler;

    public i(Context context, String adUnitId, a listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /**
     * Sets the handler the loaded ad reports taps to.
     */
    public void a(b clickHandler) {
        this.clickHandler = clickHandler;
    }

    /**
     * Loads: reports a(j) on the main looper, or a(MISSING_AD_UNIT_ID) when there is no ad unit
     * id.
     */
    public void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adUnitId)) {
                    listener.a(NativeErrorCode.MISSING_AD_UNIT_ID);
                } else {
                    listener.a(new j(clickHandler));
                }
            }
        });
    }

    /**
     * The load result.
     */
    public interface a {
        /**
         * Loaded.
         */
        void a(j nativeAd);

        /**
         * Failed to load.
         */
        void a(NativeErrorCode errorCode);
    }

    /**
     * Told when the ad's view is tapped.
     */
    public interface b {
        void a(View view);
    }
}
