package com.obleza.thend.teess.ggao.mediation.adunit.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdViewBinder;
import com.obleza.thend.teess.ggao.mediation.adunit.listener.AdListener;
import com.shycoder.mobile.adslib.R;

/**
 * Shows a native ad's title and call to action in native_ad_layout; subclasses read them from
 * their network's ad.
 */
abstract class NativeViewBinder extends AdViewBinder {
    protected View rootView;

    NativeViewBinder(AdHolder holder, Context context) {
        super(holder, context);
    }

    @Override
    public View createView(ViewGroup parent) {
        rootView = LayoutInflater.from(context).inflate(R.layout.native_ad_layout, parent, false);
        return rootView;
    }

    /**
     * Fills the layout and reports the display.
     */
    protected View show(String title, String callToAction) {
        ((TextView) rootView.findViewById(R.id.ad_title)).setText(title);
        ((TextView) rootView.findViewById(R.id.ad_call_to_action)).setText(callToAction);
        AdListener.onBannerShown(holder.getAdType(0));
        return rootView;
    }
}
