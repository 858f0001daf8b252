/*
 * Checks the event lines that AnalyticsReporter logs under the tag MobclickAgent. A plain event
 * carries the country last kept by LocationRefresher. Each ad holder report is written as two
 * events, one named for the platform and one for the position, with values that join the country,
 * position or source to an event suffix. The file also checks that AdvertisingIdTask returns the
 * same non-empty id from separate instances.
 */
package com.obleza.thend.teess.ggao.ads.util;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.obleza.thend.teess.ggao.LocInfoBean;
import com.obleza.thend.teess.ggao.d.remote.LocationRefresher;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdViewBinder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Analytics and country: events carry the kept country; ad holder events' names and values; the ad id. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsReporterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** An analytics event as the stand-in logs it, fromEnd places before the last. */
    private static String lastEvent(int fromEnd) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MobclickAgent");
        // fromEnd 0 is the newest entry and 1 the one before it; each holder report writes its
        // platform event first, so that event sits at 1.
        return logs.get(logs.size() - 1 - fromEnd).msg;
    }

    /**
     * The first value must open the message, followed by " {", the start of the parameter map; the
     * remaining values only need to appear somewhere in it, so their order in the map does not
     * matter.
     */
    private static void assertEvent(String event, String... values) {
        assertTrue(event, event.startsWith(values[0] + " {"));
        for (int i = 1; i < values.length; i++) {
            assertTrue(event + " has " + values[i], event.contains(values[i]));
        }
    }

    @Test
    public void eventCarriesCountryKeptByRefresher() {
        // The default locale is process-wide, so it is saved here and restored in finally to keep
        // GERMANY from reaching other tests.
        Locale locale = Locale.getDefault();
        try {
            Locale.setDefault(Locale.GERMANY);
            LocationRefresher.getInstance(app).refresh();
            AnalyticsReporter.reportEvent("open");
            // With no SIM country set, the kept country follows the default locale, so GERMANY
            // gives DE.
            assertEquals("onEvent open {country=DE}", lastEvent(0));

            // Granting READ_PHONE_STATE and setting the SIM country to lowercase fr makes the next
            // refresh report FR, so the SIM country wins over the locale and is upper-cased.
            shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
            shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("fr");
            LocationRefresher.getInstance(app).refresh();
            AnalyticsReporter.reportEvent("open");
            assertEquals("onEvent open {country=FR}", lastEvent(0));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void holderEventsNamesAndValues() throws Exception {
        // Config 7 with platform 3 is expected to appear as position splash, source admob and the
        // ADMOB event name. The binder returns no views, which is enough for show to count
        // displays.
        AdHolder holder = new AdHolder(new AdConfig(7, new JSONObject().put("platform", 3))) {
            @Override
            protected AdViewBinder createBinder(Context context) {
                return new AdViewBinder(this, context) {
                    @Override
                    public View createView(ViewGroup parent) {
                        return null;
                    }

                    @Override
                    public View bindView(Object ad) {
                        return null;
                    }
                };
            }
        };
        // The country is read here rather than written out, so the expected strings match whatever
        // the test environment yields.
        String c = new LocInfoBean(app).getCountry();
        assertFalse(c.isEmpty());

        // A loaded report writes ADMOB_total_event_count with the country, adevent, country_only
        // and position values, then SPLASH_total_event_count with the country, adevent and source
        // values; each suffixed value ends in _loaded.
        AnalyticsReporter.reportLoadedEvent(holder);
        assertEvent(lastEvent(1), "onEvent ADMOB_total_event_count", "country=" + c + "_loaded",
                "adevent=_loaded", "country_only=" + c, "position=splash_loaded");
        assertEvent(lastEvent(0), "onEvent SPLASH_total_event_count", "country=" + c + "_loaded",
                "adevent=_loaded", "source=admob_loaded");

        // After a first show, the display report carries no duplicate flag; after a second show of
        // the same holder, the next display report carries duplicate=true.
        holder.show(app, null);
        AnalyticsReporter.reportDisplayEvent(holder);
        assertEvent(lastEvent(1), "onEvent ADMOB_total_event_count", "position=splash_display");
        assertFalse(lastEvent(1).contains("duplicate"));
        holder.show(app, null);
        AnalyticsReporter.reportDisplayEvent(holder);
        assertEvent(lastEvent(1), "onEvent ADMOB_total_event_count", "duplicate=true", "adevent=_display");
        assertEvent(lastEvent(0), "onEvent SPLASH_total_event_count", "source=admob_display");

        AnalyticsReporter.reportClickEvent(holder);
        assertEvent(lastEvent(1), "onEvent ADMOB_total_event_count", "position=splash_click", "adevent=_click");
        assertEvent(lastEvent(0), "onEvent SPLASH_total_event_count", "source=admob_click");

        // The code passed as "3" appears as ErrorCode=3, and the suffix becomes _error.
        AnalyticsReporter.reportErrorEvent(holder, "3");
        assertEvent(lastEvent(1), "onEvent ADMOB_total_event_count", "ErrorCode=3", "position=splash_error");
        assertEvent(lastEvent(0), "onEvent SPLASH_total_event_count", "source=admob_error");
    }

    @Test
    public void advertisingIdKeptPerDevice() {
        // Two separate tasks must return the same id, so the id outlives a single task instance.
        String id = new AdvertisingIdTask(app).fetchAdvertisingId();
        assertFalse(id.isEmpty());
        assertEquals(id, new AdvertisingIdTask(app).fetchAdvertisingId());
    }
}
