/*
 * Seeds the shadow package manager and the launch records, opens the main screen and reads the
 * usage list row by row. The list holds the watched apps that are installed, ordered by launch
 * count. Each row shows the count, the share of launches among the listed apps and the last launch
 * time; an app with launches but not installed is left out. A tap launches the app's launcher
 * activity and records one more launch. When a slot-8 interstitial is loaded, the launch waits for
 * it to close.
 */
package com.obleza.thend.teess.fragments;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obleza.thend.teess.MainActivity;
import com.obleza.thend.teess.R;
import com.obleza.thend.teess.StatisticService;
import com.obleza.thend.teess.UsageStore;
import com.obleza.thend.teess.ggao.services.MSGMeAdCacheService;
import com.obleza.thend.teess.usage.AppUsage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Usage statistics: installed watched apps by launches with shares and 24-hour times; a tap launches and records. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.obleza.thend.teess.StatisticService") // fake clock for the launch time
public class UsageFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void release() {
        // Slots 8, 35 and 36 are released from the static ad cache so no loaded or pending ad
        // carries into the next test.
        for (int slot : new int[]{8, 35, 36}) {
            MSGMeAdCacheService.releaseAd(true, slot);
        }
    }

    private void install(String pkg) {
        // Registers a launcher activity named by the package plus ".Main" with a MAIN/LAUNCHER
        // filter, so package manager queries for launchable apps find it.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }

    private void launches(String pkg, int times) {
        for (int i = 0; i < times; i++) {
            // Records one launch per call, stamped with the clock the test has set.
            StatisticService.recordLaunch(context, new AppUsage(pkg, 0));
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void listsInstalledWatchedAppsAndTapLaunchesAndRecords() {
        // The clock is fixed before any launch is recorded, so every stored time shows the same
        // minute.
        Calendar at = Calendar.getInstance();
        at.set(2024, Calendar.MAY, 1, 14, 5, 0);
        SystemClock.setCurrentTimeMillis(at.getTimeInMillis());
        install("com.whatsapp");
        install("org.telegram.messenger");
        install("com.viber.voip");
        launches("org.telegram.messenger", 2);
        launches("com.whatsapp", 1);
        launches("com.facebook.orca", 5); // watched, launched, not installed
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ListView list = (ListView) activity.findViewById(R.id.app_usage_list);
        assertEquals(3, list.getAdapter().getCount());
        // Shares are taken over the 3 launches of listed apps and truncated, so 2 of 3 gives 66%
        // and 1 of 3 gives 33%, not 67%. The never-launched app shows 0, 0% and an empty time.
        String[][] rows = {
                {"org.telegram.messenger", "2", "66%", "2024-05-01 14:05"},
                {"com.whatsapp", "1", "33%", "2024-05-01 14:05"},
                {"com.viber.voip", "0", "0%", ""}};
        for (int i = 0; i < rows.length; i++) {
            View row = row(list, i);
            assertEquals(rows[i][0], text(row, R.id.app_name));
            assertEquals(rows[i][1], text(row, R.id.launch_count));
            assertEquals(rows[i][2], text(row, R.id.launch_percent));
            assertEquals(rows[i][3], text(row, R.id.launch_time));
        }

        // Clicking row 1 starts that app's launcher component and raises its stored count from 1
        // to 2.
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals(new ComponentName("com.whatsapp", "com.whatsapp.Main"),
                shadowOf(activity).getNextStartedActivity().getComponent());
        assertEquals(2, new UsageStore(context).getUsage("com.whatsapp").getLaunchCount());

        MSGMeAdCacheService.loadAd(0, 8); // with a slot-8 interstitial the launch waits until it closes
        // Idling lets the interstitial load finish before the tap.
        idle();
        list.performItemClick(row(list, 2), 2, 2);
        // The tap shows the interstitial first, so no activity has started at this point.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A simulated second later the interstitial has closed and the held launch runs, recording
        // that app's first launch.
        idle();
        assertEquals("com.viber.voip", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(1, new UsageStore(context).getUsage("com.viber.voip").getLaunchCount());
    }
}
