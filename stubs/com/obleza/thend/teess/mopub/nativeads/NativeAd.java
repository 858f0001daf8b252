// Stand-in for the app's repackaged MoPub SDK, class NativeAd: a loaded native ad.
package com.obleza.thend.teess.mopub.nativeads;

import android.view.View;

/**
 * A native ad whose texts the app lays out itself; made by MoPubNative.
 */
public class NativeAd {
    private MoPubNative.MoPubNativeEventListener eventListener;

    NativeAd(MoPubNative.MoPubNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public String getTitle() {
        return "Sponsored";
    }

    public String getCallToAction() {
        return "Open";
    }

    /**
     * Registers the view: a tap on it goes to the event listener.
     */
    public void prepare(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onNativeClick(v);
                }
            }
        });
    }

    /**
     * Drops the event listener.
     */
    public void destroy() {
        eventListener = null;
    }
}
