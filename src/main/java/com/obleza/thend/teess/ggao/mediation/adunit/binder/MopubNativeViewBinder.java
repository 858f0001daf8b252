package com.obleza.thend.teess.ggao.mediation.adunit.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdViewBinder;
import com.obleza.thend.teess.ggao.mediation.adunit.listener.AdListener;
import com.obleza.thend.teess.mopub.nativeads.j;
import com.shycoder.mobile.adslib.R;

/**
 * Shows a MoPub native ad's title and call to action in native_ad_layout.
 */
public class MopubNativeViewBinder extends AdViewBinder {
    private View rootView;

    public MopubNativeViewBinder(AdHolder holder, Context context) {
        super(holder, context);
    }

    @Override
    public View createView(ViewGroup parent) {
        rootView = LayoutInflater.from(context).inflate(R.layout.native_ad_layout, parent, false);
        return rootView;
    }

    @Override
    public View bindView(Object ad) {
        j nativeAd = (j) ad;
        ((TextView) rootView.findViewById(R.id.ad_title)).setText(nativeAd.getTitle());
        ((TextView) rootView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        // Registers the view, so a tap goes to the loader's click handler.
        nativeAd.a(rootView);

        AdListener.onBannerShown(holder.getAdType(0));
        return rootView;
    }
}
