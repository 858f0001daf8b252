/*
 * Checks Utils under Robolectric. It round-trips typed preferences and a map through its string
 * form, and reads the hour from a timestamp. It also checks the package-label cache, which is kept
 * as a serialized map under pkg_names in the outer_clean preferences, filled on background
 * threads, and edited with putPackageLabel and removePackageLabel.
 */
package com.obleza.thend.teess.ggao.ads.support;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.*;

/** Utils: preferences by type, map and string, the package label cache, the hour. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesRoundTripByType() {
        // Each pair is a value to store and a default of the same class. The long is 1L << 40,
        // which is 1099511627776 and lies above the int range, so it cannot be read back as an
        // int.
        Object[][] cases = {{true, false}, {1.5f, 0f}, {7, 0}, {1L << 40, 0L}, {"text", ""}};
        for (Object[] c : cases) {
            Utils.putPreference(app, "t", "k", c[0]);
            // The stored value's runtime class picks the typed read, for example Boolean for true
            // and Long for the shifted long, and the stored value, not the default, must come
            // back.
            assertEquals(c[0], Utils.getPreference(app, "t", "k", c[0].getClass(), c[1]));
        }
        // A key that was never written yields the given default.
        assertEquals("none", Utils.getPreference(app, "t", "missing", String.class, "none"));
        assertNull(Utils.getPreference(app, "t", "k", String.class, null));
    }

    @Test
    public void mapStringRoundTripAndHour() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("com.a", "App A");
        map.put("com.b", "B");
        assertEquals(map, Utils.stringToMap(Utils.mapToString(map)));

        Calendar calendar = Calendar.getInstance();
        calendar.set(2020, Calendar.MARCH, 1, 15, 30);
        assertEquals(15, Utils.getHourOfDay(calendar.getTimeInMillis()));
    }

    @Test
    public void packageLabelCache() throws Exception {
        assertEquals("default", Utils.getUmengChannel());
        SharedPreferences prefs = app.getSharedPreferences("outer_clean", 0);
        // App.onCreate started the fill; wait for it.
        for (int i = 0; i < 500 && prefs.getString("pkg_names", null) == null; i++) {
            Thread.sleep(10);
        }
        // The cached map must pair this app's package name with its app_name label.
        assertEquals(app.getString(com.obleza.thend.teess.R.string.app_name),
                Utils.stringToMap(prefs.getString("pkg_names", "")).get(app.getPackageName()));

        // A second put for the same package is expected not to replace the first label, which is
        // why X rather than Y comes back below.
        Utils.putPackageLabel(app, "com.x", "X");
        Utils.putPackageLabel(app, "com.x", "Y");
        // Taking a snapshot of the live threads lets the loop below join only the threads that
        // cacheInstalledPackages started, each for up to 5 seconds, so the refill has finished
        // before the assertions run.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Utils.cacheInstalledPackages(app);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                thread.join(5000);
            }
        }
        // Removal returns the label once and then null, and the refill keeps both the hand-added
        // com.x entry and this app's own entry.
        assertEquals("X", Utils.removePackageLabel(app, "com.x"));
        assertNull(Utils.removePackageLabel(app, "com.x"));
        assertNotNull(Utils.stringToMap(prefs.getString("pkg_names", "")).get(app.getPackageName()));
    }
}
