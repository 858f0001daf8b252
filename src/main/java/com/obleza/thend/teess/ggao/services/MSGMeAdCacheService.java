package com.obleza.thend.teess.ggao.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.obleza.thend.teess.ggao.ads.support.AppGlobals;
import com.obleza.thend.teess.ggao.ads.util.AnalyticsReporter;
import com.obleza.thend.teess.ggao.ads.util.RemoteConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.AdHolderFactory;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdBase;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdLoadCallback;
import com.obleza.thend.teess.ggao.mediation.adunit.listener.AdListener;

import org.json.JSONArray;

import java.util.HashMap;

/**
 * Loads and keeps one ad per slot. The slot's sources come from the remote settings and are tried
 * in order until one loads. Everything runs on the main thread.
 */
public class MSGMeAdCacheService {

    /**
     * What is kept for one slot.
     */
    private static class SlotState {
        int next;
        AdBase loader;
        AdHolder holder;
        FrameLayout container;
        AdListener.AdCallback callback;
    }

    private static final HashMap<Integer, SlotState> slots = new HashMap<Integer, SlotState>();

    /**
     * The first number names the caller and is not used.
     */
    public static void loadAd(int source, int slot) {
        load(slot);
    }

    public static void preloadAd(int source, int slot) {
        load(slot);
    }

    public static void attachAd(int slot, FrameLayout container) {
        showBanner(slot, container);
    }

    /**
     * Puts the slot's ad into the container now, or when it loads; starts the load when none is
     * under way.
     */
    public static void showBanner(int slot, FrameLayout container) {
        if (container == null) {
            return;
        }
        SlotState state = state(slot);
        AdHolder holder = loadedHolder(state);
        if (holder != null) {
            put(holder, container);
        } else {
            state.container = container;
            load(slot);
        }
    }

    /**
     * Shows the slot's interstitial when one is loaded; the callback runs once when it closes.
     * Returns false, and never runs the callback, when there is none.
     */
    public static boolean showInterstitial(int slot, Context context, AdListener.AdCallback callback) {
        SlotState state = state(slot);
        AdHolder holder = loadedHolder(state);
        if (holder == null) {
            return false;
        }
        state.callback = callback;
        holder.show(context, null);
        return true;
    }

    /**
     * Destroys the slot's ad and forgets the slot. The flag is not used.
     */
    public static void releaseAd(boolean flag, int slot) {
        SlotState state = slots.remove(slot);
        if (state == null) {
            return;
        }
        if (state.holder != null) {
            state.holder.destroy();
        }
        // Answers still to come from this load are ignored.
        state.loader = null;
    }

    /**
     * The slot's loaded ad, or null.
     */
    public static AdHolder getHolder(int slot) {
        SlotState state = slots.get(slot);
        return state == null ? null : state.holder;
    }

    /**
     * The slot's interstitial closed: runs its pending callback once.
     */
    public static void onAdClosed(int slot) {
        SlotState state = slots.get(slot);
        if (state == null || state.callback == null) {
            return;
        }
        AdListener.AdCallback callback = state.callback;
        state.callback = null;
        callback.onAdClosed();
    }

    private static SlotState state(int slot) {
        SlotState state = slots.get(slot);
        if (state == null) {
            state = new SlotState();
            slots.put(slot, state);
        }
        return state;
    }

    /**
     * The slot's holder; an expired one is destroyed and counts as none.
     */
    private static AdHolder loadedHolder(SlotState state) {
        if (state.holder != null && state.holder.isExpired()) {
            state.holder.destroy();
            state.holder = null;
        }
        return state.holder;
    }

    private static void put(AdHolder holder, FrameLayout container) {
        container.removeAllViews();
        View view = holder.show(container.getContext(), container);
        if (view != null) {
            container.addView(view);
        }
    }

    /**
     * Starts with the slot's first source unless it has an ad or a load under way.
     */
    private static void load(int slot) {
        SlotState state = state(slot);
        if (loadedHolder(state) != null || state.loader != null) {
            return;
        }
        state.next = 0;
        loadNext(slot, state);
    }

    /**
     * Tries the slot's next source in the settings that AdHolderFactory has a loader for; stops
     * when none is left.
     */
    private static void loadNext(int slot, SlotState state) {
        state.loader = null;
        JSONArray sources = RemoteConfig.getRemoteSettings(AppGlobals.appContext)
                .optJSONObject("slots").optJSONArray(String.valueOf(slot));
        while (sources != null && state.next < sources.length()) {
            AdBase loader = AdHolderFactory.create(new AdConfig(slot, sources.optJSONObject(state.next++)));
            if (loader != null) {
                load(slot, loader);
                return;
            }
        }
    }

    /**
     * Loads one source of the slot. A failure, or no answer within the loader's timeout, moves on
     * to the next source; answers from a loader that is no longer the slot's are ignored.
     */
    static void load(final int slot, final AdBase loader) {
        final SlotState state = state(slot);
        state.loader = loader;
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                if (state.loader == loader) {
                    loadNext(slot, state);
                }
            }
        };
        handler.postDelayed(timeout, loader.getTimeout());
        loader.load(AppGlobals.appContext, new AdLoadCallback() {
            @Override
            public void onLoaded(AdBase base, AdHolder holder) {
                if (state.loader != base) {
                    holder.destroy();
                    return;
                }
                handler.removeCallbacks(timeout);
                state.loader = null;
                state.holder = holder;
                AnalyticsReporter.reportLoadedEvent(holder);
                if (state.container != null) {
                    FrameLayout container = state.container;
                    state.container = null;
                    put(holder, container);
                }
            }

            @Override
            public void onFailed(AdBase base, AdHolder holder, String reason) {
                if (state.loader != base) {
                    return;
                }
                handler.removeCallbacks(timeout);
                AnalyticsReporter.reportErrorEvent(holder, reason);
                loadNext(slot, state);
            }

            @Override
            public void onFailed(AdBase base) {
                if (state.loader != base) {
                    return;
                }
                handler.removeCallbacks(timeout);
                loadNext(slot, state);
            }
        });
    }
}
