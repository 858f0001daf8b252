/*
 * Places a loaded Google AdView inside the library's ad_layout. The binder's createView inflates
 * the layout and keeps its root and ad_container, then bindView moves the AdView into that
 * container and reports the banner as shown. destroy releases the AdView after the base cleanup.
 */
package com.obleza.thend.teess.ggao.mediation.adunit.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdViewBinder;
import com.obleza.thend.teess.ggao.mediation.adunit.listener.AdListener;
import com.shycoder.mobile.adslib.R;

public class AdMobBannerHolder extends AdHolder {

    public AdMobBannerHolder(AdConfig config) {
        super(config);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Assumes this.ad holds a non-null AdView; anything else fails the cast or the destroy
        // call.
        AdView ad = (AdView) this.ad;
        ad.destroy();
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
                // Kept in a field because bindView writes into it, so createView must run before
                // bindView.
                container = rootView.findViewById(R.id.ad_container);

                return rootView;
            }

            @Override
            public View bindView(Object ad) {
                AdView adView = (AdView) ad;
                ViewParent viewParent = adView.getParent();
                // A view can have only one parent, so the AdView is detached from any earlier
                // container before addView. This clears every child of that parent and assumes the
                // parent is a FrameLayout.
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
