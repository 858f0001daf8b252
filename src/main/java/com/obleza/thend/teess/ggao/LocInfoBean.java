package com.obleza.thend.teess.ggao;

import android.content.Context;

import com.obleza.thend.teess.ggao.ads.support.Utils;

/**
 * The country kept by LocationRefresher.
 */
public class LocInfoBean {
    private Context context;

    public LocInfoBean(Context context) {
        this.context = context;
    }

    /**
     * Upper-case country code, or "" until LocationRefresher has kept one.
     */
    public String getCountry() {
        return (String) Utils.getPreference(context, "config", "country", String.class, "");
    }
}
