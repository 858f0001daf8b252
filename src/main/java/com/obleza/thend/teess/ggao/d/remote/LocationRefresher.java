package com.obleza.thend.teess.ggao.d.remote;

import android.content.Context;
import android.text.TextUtils;

import com.obleza.thend.teess.ggao.ads.support.Utils;

import java.util.Locale;

/**
 * Works out the country on the device and keeps it for LocInfoBean.
 */
public class LocationRefresher {
    private static LocationRefresher instance;
    private Context context;

    private LocationRefresher(Context context) {
        this.context = context;
    }

    /**
     * One instance per application context.
     */
    public static synchronized LocationRefresher getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new LocationRefresher(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The SIM's country, else the locale's, kept upper-case.
     */
    public void refresh() {
        String country = Utils.getSimCountry();
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        Utils.putPreference(context, "config", "country", country.toUpperCase(Locale.US));
    }
}
