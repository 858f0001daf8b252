/*
 * Holds a Facebook AdView, embeds it in the library's ad_layout container on bind and treats it as
 * stale once it has been loaded longer than the lifetime set in remote config. The binder's
 * createView must run before bindView, since bindView writes into the container that createView
 * stores.
 */
package com.obleza.thend.teess.ggao.mediation.adunit.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.facebook.ads.AdView;
import com.obleza.thend.teess.ggao.ads.support.AppGlobals;
import com.obleza.thend.teess.ggao.ads.util.RemoteConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdViewBinder;
import com.obleza.thend.teess.ggao.mediation.adunit.listener.AdListener;
import com.shycoder.mobile.adslib.R;

public class FacebookBannerHolder extends AdHolder {
    public FacebookBannerHolder(AdConfig config) {
        super(config);
    }

    @Override
    public void destroy() {
        super.destroy();
        AdView ad = (AdView) this.ad;
        ad.destroy();
    }

    @Override
    public boolean isExpired() {
        boolean expired = false;

        // A loadTime of 0 never counts as expired. For example, with 600 seconds configured, an ad
        // loaded at 1,000,000 ms expires once the clock passes 1,600,000 ms. time * 1000 is int
        // arithmetic, so values above 2,147,483 seconds wrap around.
        if (this.loadTime != 0) {
            int time = RemoteConfig.getAdExpireSeconds(AppGlobals.appContext);
            if (System.currentTimeMillis() - this.loadTime > time * 1000) {
                expired = true;
            }
        }
        return expired;
    }

    @Override
    protected AdViewBinder createBinder(Context context) {
        return new AdViewBinder(this, context) {
            View rootView;
            FrameLayout container;

            @Override
            public View createView(ViewGroup parent) {
                // inflate layout
                rootView = LayoutInflater.from(context).inflate(
                        R.layout.ad_layout, parent, false);
                container = rootView.findViewById(R.id.ad_container);

                return rootView;
            }

            @Override
            public View bindView(Object ad) {
                AdView adView = (AdView) ad;
                ViewParent viewParent = adView.getParent();
                // Detaches the AdView from an earlier container by clearing that parent, which is
                // assumed to be a FrameLayout, because addView fails on a view that already has a
                // parent.
                if (viewParent != null) {
                    ((FrameLayout) viewParent).removeAllViews();
                }
                container.removeAllViews();
                container.addView(adView);

                AdListener.onBannerShown(adType);
                return rootView;
            }
        };
    }
}
