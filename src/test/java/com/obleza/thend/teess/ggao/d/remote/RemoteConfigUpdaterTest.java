/*
 * Checks RemoteConfigUpdater against a local SettingsServer. The remote_config_url preference in
 * config points the updater at that server. A successful update replaces the ad expiry, the
 * forced-close delay and the first mode_k of slot 7. A fetch from a stopped server makes update
 * return false and leaves the bundled values in place.
 */
package com.obleza.thend.teess.ggao.d.remote;

import android.app.Application;

import com.obleza.thend.teess.ggao.ads.support.Utils;
import com.obleza.thend.teess.ggao.ads.util.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remote.SettingsServer;

import static org.junit.Assert.*;

/** Remote settings: an update fetched from the settings server replaces the bundled defaults; a failed one keeps them. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigUpdaterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void updateFromServerReachesSettings() throws Exception {
        // Port 0 lets the server take any free port, and url() then reports the address it
        // actually bound.
        SettingsServer server = SettingsServer.start(0);
        try {
            Utils.putPreference(app, "config", "remote_config_url", server.url());
            // The URL preference is written before update reads it, and the server is stopped in
            // finally only after update has returned.
            assertTrue(RemoteConfigUpdater.getInstance(app, "App").update());
        } finally {
            server.stop();
        }
        assertEquals(1800, RemoteConfig.getAdExpireSeconds(app));
        assertEquals(5, RemoteConfig.getFbForceCloseDelay(app));
        assertEquals("splash_int_admob_v2", RemoteConfig.getRemoteSettings(app).getJSONObject("slots")
                .getJSONArray("7").getJSONObject(0).getString("mode_k"));
    }

    @Test
    public void failedFetchKeepsDefaults() throws Exception {
        SettingsServer server = SettingsServer.start(0);
        // Stopping the server at once leaves a URL with nothing listening, so the fetch fails.
        server.stop();
        Utils.putPreference(app, "config", "remote_config_url", server.url());
        assertFalse(RemoteConfigUpdater.getInstance(app, "App").update());
        // 3600 and splash_int_admob are the bundled values; the first test's server supplies 1800
        // and splash_int_admob_v2 instead.
        assertEquals(3600, RemoteConfig.getAdExpireSeconds(app));
        assertEquals("splash_int_admob", RemoteConfig.getRemoteSettings(app).getJSONObject("slots")
                .getJSONArray("7").getJSONObject(0).getString("mode_k"));
    }
}
