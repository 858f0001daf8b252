package com.obleza.thend.teess.ggao.mediation.adunit.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdViewBinder;
import com.obleza.thend.teess.ggao.mediation.adunit.listener.AdListener;
import com.shycoder.mobile.adslib.R;

/**
 * Shows a Facebook native ad's title and call to action in native_ad_layout.
 */
public class FacebookViewBinder extends AdViewBinder {
    private View rootView;

    public FacebookViewBinder(AdHolder holder, Context context) {
        super(holder, context);
    }

    @Override
    public View createView(ViewGroup parent) {
        rootView = LayoutInflater.from(context).inflate(R.layout.native_ad_layout, parent, false);
        return rootView;
    }

    @Override
    public View bindView(Object ad) {
        NativeAd nativeAd = (NativeAd) ad;
        ((TextView) rootView.findViewById(R.id.ad_title)).setText(nativeAd.getAdTitle());
        ((TextView) rootView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getAdCallToAction());
        nativeAd.registerViewForInteraction(rootView);

        AdListener.onBannerShown(holder.getAdType(0));
        return rootView;
    }
}
