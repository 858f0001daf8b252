/*
 * Exercises MSGMeAdCacheService, which keeps one ad holder per slot: loadAd and load fill a slot,
 * showBanner and showInterstitial use it, getHolder reads it and releaseAd empties it. Loads and
 * shows finish through tasks on Robolectric's main looper, so tests advance it with idle before
 * checking results. The service's state lives across tests, so every slot the tests use is
 * released after each one.
 */
package com.obleza.thend.teess.ggao.services;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.obleza.thend.teess.ggao.ads.util.RemoteConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdBase;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdLoadCallback;
import com.obleza.thend.teess.ggao.mediation.adunit.holder.AdMobBannerHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.holder.FacebookBannerHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.listener.AdListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Ads: banners into containers, interstitials with their callback, release, fall-through, timeout, expiry. */
@RunWith(RobolectricTestRunner.class)
public class MSGMeAdCacheServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void release() {
        for (int slot : new int[]{7, 8, 34, 35}) {
            MSGMeAdCacheService.releaseAd(true, slot);
        }
    }

    /**
     * Runs the main-looper tasks due within the given time, so posted loads, show callbacks and
     * timeouts fire without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Searches the view tree depth-first for a TextView whose text is exactly Ad, taken here as
     * the mark of a bound banner.
     */
    private static boolean showsAd(View view) {
        if (view instanceof TextView) {
            return "Ad".contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsAd(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void bannerShownInContainerWhenItLoads() {
        FrameLayout container = new FrameLayout(app);
        // Asking for a banner before it loads leaves the container empty; once the load finishes
        // after idling, the container receives the ad.
        MSGMeAdCacheService.showBanner(34, container);
        MSGMeAdCacheService.loadAd(3, 34);
        assertFalse(showsAd(container));
        idle(100);
        assertTrue(showsAd(container));
        assertTrue(MSGMeAdCacheService.getHolder(34) instanceof AdMobBannerHolder);

        // After release the slot is empty, yet showBanner into a new container still yields an ad
        // after idling, so a show on an empty slot leads to an ad of its own.
        MSGMeAdCacheService.releaseAd(true, 34);
        assertNull(MSGMeAdCacheService.getHolder(34));
        FrameLayout other = new FrameLayout(app);
        MSGMeAdCacheService.showBanner(34, other);
        idle(100);
        assertTrue(showsAd(other));
    }

    @Test
    public void interstitialShownAndCallbackRunsOnceWhenClosed() {
        final int[] closed = {0};
        AdListener.AdCallback callback = new AdListener.AdCallback() {
            @Override
            public void onAdClosed() {
                closed[0]++;
            }
        };
        // Slot 8 holds nothing, so showInterstitial returns false.
        assertFalse(MSGMeAdCacheService.showInterstitial(8, app, callback));
        MSGMeAdCacheService.loadAd(3, 7);
        idle(100);
        // After the show and 100 ms of idling, onAdClosed has run exactly once.
        assertTrue(MSGMeAdCacheService.showInterstitial(7, app, callback));
        idle(100);
        assertEquals(1, closed[0]);
        MSGMeAdCacheService.releaseAd(true, 7);
        // Once the slot is released, showing returns false again and the count stays at 1.
        assertFalse(MSGMeAdCacheService.showInterstitial(7, app, callback));
        assertEquals(1, closed[0]);
    }

    @Test
    public void failedSourceFallsThroughToNext() {
        // Slot 35 lists two sources in order. The first has an empty mode_k and is expected to
        // fail with ErrorCode=1, after which the second source supplies a FacebookBannerHolder.
        RemoteConfig.saveRemoteSettings(app, "{\"slots\": {\"35\": [{\"type\": 1, \"platform\": 3, \"mode_k\": \"\"},"
                + " {\"type\": 1, \"platform\": 2, \"mode_k\": \"fb\"}]}}");
        // Clearing the log first means the checks below see only this load's events.
        ShadowLog.reset();
        MSGMeAdCacheService.loadAd(1, 35);
        idle(100);
        assertTrue(MSGMeAdCacheService.getHolder(35) instanceof FacebookBannerHolder);
        String logs = ShadowLog.getLogsForTag("MobclickAgent").toString();
        assertTrue(logs.contains("onEvent ADMOB_total_event_count"));
        assertTrue(logs.contains("ErrorCode=1"));
        assertTrue(logs.contains("onEvent FB_total_event_count"));
    }

    @Test
    public void silentSourceTimesOutAndLateAnswerIsIgnored() {
        final AdLoadCallback[] answer = new AdLoadCallback[1];
        // This loader never answers; it only keeps the callback so the test can answer after the
        // timeout.
        AdBase silent = new AdBase(null) {
            @Override
            public void load(Context context, AdLoadCallback callback) {
                answer[0] = callback;
            }
        };
        MSGMeAdCacheService.load(34, silent);
        // One millisecond before the loader's timeout, the slot is still empty.
        idle(silent.getTimeout() - 1);
        assertNull(MSGMeAdCacheService.getHolder(34));
        // Once the timeout has passed, the slot holds an AdMobBannerHolder even though the silent
        // loader never answered.
        idle(100);
        AdHolder loaded = MSGMeAdCacheService.getHolder(34);
        assertTrue(loaded instanceof AdMobBannerHolder);

        final boolean[] destroyed = {false};
        // A late answer from the timed-out loader is discarded: its holder is destroyed, and the
        // slot keeps the holder it got after the timeout.
        answer[0].onLoaded(silent, new AdMobBannerHolder(new AdConfig(34, new JSONObject())) {
            @Override
            public void destroy() {
                destroyed[0] = true;
            }
        });
        assertTrue(destroyed[0]);
        assertSame(loaded, MSGMeAdCacheService.getHolder(34));
    }

    @Test
    public void expiredBannerIsNotShown() {
        // Expiry in milliseconds from the configured seconds; for example, 3600 s gives 3600000
        // ms.
        final long expiry = RemoteConfig.getAdExpireSeconds(app) * 1000L;
        AdConfig config = new AdConfig(34, new JSONObject());
        final AdView view = new AdView(app, "fb", AdSize.BANNER_320_50);
        FacebookBannerHolder fresh = new FacebookBannerHolder(config) {{
            setAd(view, false);
            // Moving loadTime back by the expiry minus one minute leaves this ad 60 seconds short
            // of expiring.
            loadTime -= expiry - 60000;
        }};
        final FacebookBannerHolder old = new FacebookBannerHolder(config) {{
            setAd(view, false);
            // Moving loadTime back by the expiry plus 1 ms puts this ad just past the limit.
            loadTime -= expiry + 1;
        }};
        // A holder with no ad set counts as not expired.
        assertFalse(new FacebookBannerHolder(config).isExpired());
        assertFalse(fresh.isExpired());
        assertTrue(old.isExpired());

        // The loader answers at once with the expired holder, and showBanner then adds nothing to
        // the container and leaves the slot empty.
        MSGMeAdCacheService.load(34, new AdBase(config) {
            @Override
            public void load(Context context, AdLoadCallback callback) {
                callback.onLoaded(this, old);
            }
        });
        FrameLayout container = new FrameLayout(app);
        MSGMeAdCacheService.showBanner(34, container);
        assertEquals(0, container.getChildCount());
        assertNull(MSGMeAdCacheService.getHolder(34));
    }
}
