package com.obleza.thend.teess.ggao.mediation.adunit.binder;

import android.content.Context;

import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;

/**
 * The binder FacebookNativeHolder uses outside its native layout slots; it shows the Facebook
 * native ad the same way as FacebookViewBinder.
 */
public class AdMobViewBinder extends FacebookViewBinder {

    public AdMobViewBinder(AdHolder holder, Context context) {
        super(holder, context);
    }
}
