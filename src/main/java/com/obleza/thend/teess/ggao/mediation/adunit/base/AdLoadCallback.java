package com.obleza.thend.teess.ggao.mediation.adunit.base;

/**
 * The answer of a loader: loaded, failed with a reason, or failed before making a holder.
 */
public interface AdLoadCallback {
    void onLoaded(AdBase base, AdHolder holder);

    void onFailed(AdBase base, AdHolder holder, String reason);

    void onFailed(AdBase base);
}
