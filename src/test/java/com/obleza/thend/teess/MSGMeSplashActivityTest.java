/*
 * Covers the splash's three paths. An unlocked start shows a slot-7 interstitial and moves on; a
 * locked start waits and then gives up; a start with the saved-state marker goes straight on. Each
 * path ends by checking that one MainActivity intent was started and that no second one follows.
 */
package com.obleza.thend.teess;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.obleza.thend.teess.ggao.services.MSGMeAdCacheService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start: the splash shows the version, waits while locked, shows the slot-7 interstitial, opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.obleza.thend.teess.MSGMeSplashActivity") // fake clock for the 60 s rule
public class MSGMeSplashActivityTest {

    @After
    public void release() {
        // Slots 7 and 34 are removed from the static ad cache, so the next test starts with no
        // loaded or pending ad in them.
        MSGMeAdCacheService.releaseAd(true, 7);
        MSGMeAdCacheService.releaseAd(true, 34);
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void assertOpenedMain(Activity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A second read returning null proves the splash started only one activity, not the main
        // screen twice.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unlockedShowsVersionAndInterstitialThenOpensMain() {
        Activity splash = Robolectric.buildActivity(MSGMeSplashActivity.class).setup().get();
        assertEquals("1.0", ((TextView) splash.findViewById(R.id.app_version)).getText().toString());
        // This is checked right after setup, before any idling, so the slot-7 ad must already have
        // loaded while the splash was being created.
        assertTrue(MSGMeAdCacheService.getHolder(7) != null);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing has started yet at this point. After two simulated seconds the display event is
        // logged and the main screen has opened.
        idle(2);
        boolean displayed = false;
        // The display is detected from analytics log lines: an event-count entry whose text names
        // the display event.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            displayed |= item.msg.startsWith("onEvent SPLASH_total_event_count") && item.msg.contains("admob_display");
        }
        assertTrue(displayed);
        assertOpenedMain(splash);
    }

    @Test
    public void lockedWaitsAndGivesUpAfterAMinute() {
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.KEYGUARD_SERVICE);
        // The shadow keyguard reports locked, which is the value LockStatus.isLocked reads through
        // isKeyguardLocked.
        shadowOf(keyguard).setKeyguardLocked(true);
        Activity splash = Robolectric.buildActivity(MSGMeSplashActivity.class).setup().get();
        // At 59 seconds nothing has opened. Two more seconds go past the 60-second limit, and the
        // splash gives up waiting and opens the main screen.
        idle(59);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2);
        assertOpenedMain(splash);
    }

    @Test
    public void recreateMarkerOpensMainAtOnceAndOnlyOnce() {
        Bundle saved = new Bundle();
        // The fixed key and value are the marker the splash checks in its saved state. With it,
        // create alone, without start or resume, already opens the main screen.
        saved.putString("k78jb3u76en", "jgiu3bgfrtdfg");
        Activity splash = Robolectric.buildActivity(MSGMeSplashActivity.class).create(saved).get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Idling afterwards shows that the normal delayed path does not start the main screen a
        // second time.
        idle(2);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
