package com.obleza.thend.teess.ggao.mediation.adunit.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a holder's ad on screen: createView builds the view, bindView fills it with the ad (or
 * shows an interstitial) and returns the view, or null when there is none.
 */
public abstract class AdViewBinder {
    protected Context context;
    protected AdHolder holder;

    public AdViewBinder(AdHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    public abstract View createView(ViewGroup parent);

    public abstract View bindView(Object ad);
}
