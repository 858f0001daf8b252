/*
 * Checks, under Robolectric, the state that application startup and AppInitializer leave behind:
 * the shared context, the bundled remote settings, the app key, the first-open time, the country,
 * and the screen-view line that trackScreen logs under the tag Tracker. The first test relies on
 * init having run before its body starts, and then calls init again.
 */
package com.obleza.thend.teess.ggao.ads.support;

import android.app.Application;

import com.obleza.thend.teess.R;
import com.obleza.thend.teess.ggao.LocInfoBean;
import com.obleza.thend.teess.ggao.ads.util.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.*;

/** Settings and analytics start: AppInitializer.init as App runs it, and trackScreen. */
@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void initLeavesSettingsFirstOpenTimeAndCountry() {
        assertSame(app, AppGlobals.appContext);
        assertEquals(2, AppGlobals.remoteSettings.optJSONObject("slots").optJSONArray("34").length());
        assertEquals("YOUR_APP_KEY", RemoteConfig.getAppKey(app));
        assertTrue(RemoteConfig.getFirstOpenTime(app) > 0);
        assertEquals("US", new LocInfoBean(app).getCountry());

        // A first-open time set before a second init call must survive that call, so 1234 is
        // stored first and read back afterwards.
        RemoteConfig.setFirstOpenTime(app, 1234L);
        AppInitializer.init(app, R.mipmap.ic_launcher);
        assertEquals(1234L, RemoteConfig.getFirstOpenTime(app));
    }

    @Test
    public void trackScreenSendsScreenView() {
        AppInitializer.trackScreen("Main");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Tracker");
        // Only the newest Tracker entry is compared, so entries logged before this call do not
        // affect the result.
        assertEquals("send UA-XXXXXXXXX-X Main {&t=screenview}", logs.get(logs.size() - 1).msg);
    }
}
