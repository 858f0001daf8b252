package com.obleza.thend.teess.ggao.mediation.adunit.base;

import org.json.JSONObject;

/**
 * One ad source of a slot, as read from the slot's list in the remote settings.
 */
public class AdConfig {
    private final int slot;
    private final JSONObject source;

    public AdConfig(int slot, JSONObject source) {
        this.slot = slot;
        this.source = source;
    }

    /**
     * The "type" code AdHolderFactory switches on.
     */
    public int getAdType() {
        return source.optInt("type");
    }

    /**
     * The network id ("platform").
     */
    public int getPlatform() {
        return source.optInt("platform");
    }

    public int getSlot() {
        return slot;
    }

    /**
     * The source's text under key, e.g. "mode_k" for the ad unit id. The number and the flag are
     * not used.
     */
    public String getString(int index, boolean flag, String key) {
        return source.optString(key);
    }
}
