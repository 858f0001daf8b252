/*
 * Loads one MoPub interstitial through the MoPubInterstitial class. load creates a
 * MopubInterstitialHolder and builds the interstitial from the configured unit id. It attaches a
 * listener and then calls load. Success and failure go to the AdLoadCallback, and clicks go to the
 * mediation AdListener. Only those three callbacks are overridden here, so this class forwards no
 * open or close event.
 */
package com.obleza.thend.teess.ggao.adapters;

import android.content.Context;

import com.obleza.thend.teess.ggao.mediation.adunit.base.AdBase;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdLoadCallback;
import com.obleza.thend.teess.ggao.mediation.adunit.event.AdListener;
import com.obleza.thend.teess.ggao.mediation.adunit.holder.MopubInterstitialHolder;
import com.obleza.thend.teess.mopub.mobileads.MoPubErrorCode;
import com.obleza.thend.teess.mopub.mobileads.MoPubInterstitial;

public class MopubInterstitialLoader extends AdBase {

    public MopubInterstitialLoader(AdConfig config) {
        super(config);
    }

    @Override
    public void load(Context context, final AdLoadCallback callback) {
        final MopubInterstitialHolder holder = new MopubInterstitialHolder(config);
        // There is no connectivity check before the interstitial is built, unlike the Facebook
        // loaders.
        MoPubInterstitial interstitial = new MoPubInterstitial(context, config.getString(1, false, "mode_k"));
        interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
                // onInterstitialLoaded stores the interstitial it receives and reports success.
                holder.setAd(moPubInterstitial, false);
                callback.onLoaded(MopubInterstitialLoader.this, holder);
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {
                // onInterstitialFailed reports failure using the enum name of the error code as
                // the reason.
                callback.onFailed(MopubInterstitialLoader.this, holder, moPubErrorCode.name());
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {
                // The same holder created at the start of load is passed on with the click.
                AdListener.onClicked(holder);
            }
        });
        // load is called only after the listener has been attached.
        interstitial.load();
    }
}
