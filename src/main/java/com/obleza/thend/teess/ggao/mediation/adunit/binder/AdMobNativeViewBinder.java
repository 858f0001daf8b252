/*
 * Wraps an AdMob native express view in the inflated ad_layout. createView must run first, since
 * bindView uses the rootView and container it stores; bindView then moves the ad view into the
 * container, reports the display for the holder's slot and returns the root.
 */
package com.obleza.thend.teess.ggao.mediation.adunit.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.NativeExpressAdView;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdViewBinder;
import com.obleza.thend.teess.ggao.mediation.adunit.listener.AdListener;
import com.shycoder.mobile.adslib.R;

/**
 * Places the loaded NativeExpressAdView inside the ad_layout container.
 */
public class AdMobNativeViewBinder extends AdViewBinder {
    private View rootView;
    private FrameLayout container;

    public AdMobNativeViewBinder(AdHolder holder, Context context) {
        super(holder, context);
    }

    @Override
    public View createView(ViewGroup parent) {
        // Inflating with attachToRoot false leaves placing the root to the caller, who gets it
        // back from AdHolder.show.
        rootView = LayoutInflater.from(context).inflate(R.layout.ad_layout, parent, false);
        container = rootView.findViewById(R.id.ad_container);
        return rootView;
    }

    @Override
    public View bindView(Object ad) {
        NativeExpressAdView adView = (NativeExpressAdView) ad;
        // The view can have one parent only, so it leaves an earlier container first.
        ViewParent viewParent = adView.getParent();
        if (viewParent != null) {
            ((ViewGroup) viewParent).removeAllViews();
        }
        // Clears any earlier ad in this container so it holds only this one.
        container.removeAllViews();
        container.addView(adView);

        AdListener.onBannerShown(holder.getAdType(0));
        return rootView;
    }
}
