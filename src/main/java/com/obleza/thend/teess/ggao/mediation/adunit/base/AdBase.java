package com.obleza.thend.teess.ggao.mediation.adunit.base;

import android.content.Context;

/**
 * A loader for one ad source. A load that has not answered within getTimeout() counts as failed.
 */
public abstract class AdBase {
    protected AdConfig config;

    public AdBase(AdConfig config) {
        this.config = config;
    }

    public abstract void load(Context context, AdLoadCallback callback);

    public long getTimeout() {
        return 10000;
    }
}
