/*
 * Holds an Appnext ad and passes all view creation and binding to AppnextViewBinder, with no
 * destroy or expiry handling of its own.
 */
package com.obleza.thend.teess.ggao.mediation.adunit.holder;

import android.content.Context;

import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdViewBinder;
import com.obleza.thend.teess.ggao.mediation.adunit.binder.AppnextViewBinder;

public class AppnextAdHolder extends AdHolder {

    public AppnextAdHolder(AdConfig config) {
        super(config);
    }

    @Override
    public AdViewBinder createBinder(Context context) {
        return new AppnextViewBinder(this, context);
    }
}
