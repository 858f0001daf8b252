/*
 * Checks the web-app grid in its two hosts: the main screen's second page and the standalone
 * navigation screen. Tiles are bound straight from the adapter at fixed positions, checked for
 * name and icon, then clicked to check the browser intent and its URL extra. Only the standalone
 * screen shows a slot-8 interstitial before opening the browser, and it has its own up button.
 */
package com.obleza.thend.teess;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obleza.thend.teess.ggao.services.MSGMeAdCacheService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web apps page (3 columns) and screen (4 columns, slot-8 interstitial, up): a tile opens the browser on its site. */
@RunWith(RobolectricTestRunner.class)
public class WebAppsTest {

    @After
    public void release() {
        // Slots 8, 35, 36 and 38 are released because the ad cache keeps them in a static map
        // shared across tests.
        for (int slot : new int[]{8, 35, 36, 38}) {
            MSGMeAdCacheService.releaseAd(true, slot);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Binds the tile and checks its name and icon (the Mocospace tiles once showed the next site's icon). */
    private static View tile(GridView grid, int position, String name, int icon) {
        // Passing a null convert view builds a fresh tile for that position, so the binding is
        // checked without any recycled view.
        View tile = grid.getAdapter().getView(position, null, grid);
        assertEquals(name, ((TextView) tile.findViewById(R.id.app_name)).getText().toString());
        // getCreatedFromResId gives the resource id the drawable was made from, so icons are
        // compared by id, not by pixels.
        assertEquals(icon, shadowOf(((ImageView) tile.findViewById(R.id.logo)).getDrawable()).getCreatedFromResId());
        return tile;
    }

    private static void assertOpensBrowser(Activity activity, String url) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MSGMeFreeAppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("extra_url"));
    }

    @Test
    public void pageTileOpensBrowser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the pager create its second page, so its fragment can be found by tag.
        idle();
        GridView grid = (GridView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":1").getView().findViewById(R.id.web_app_grid);
        assertEquals(3, grid.getNumColumns());
        tile(grid, 33, "Fandango", R.mipmap.fp_fandango);
        tile(grid, 24, "Mocospace", R.mipmap.fp_mocospace).performClick();
        assertOpensBrowser(activity, "http://www.mocospace.com/");
    }

    @Test
    public void screenTileShowsInterstitialThenOpensBrowserAndUpFinishes() {
        Activity activity = Robolectric.buildActivity(MSGMeFreeAppNavigationActivity.class).setup().get();
        idle();
        GridView grid = (GridView) activity.findViewById(R.id.web_app_grid);
        assertEquals(4, grid.getNumColumns());
        tile(grid, 33, "Fandango", R.mipmap.fp_fandango);
        tile(grid, 24, "Mocospace", R.mipmap.fp_mocospace).performClick();
        // On this screen the click first shows the slot-8 interstitial, so nothing has started
        // yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        // A simulated second later the interstitial has closed and the browser opens on the tile's
        // address.
        assertOpensBrowser(activity, "http://www.mocospace.com/");
        // Showing does not clear the slot: in the cache a holder goes only on release or when it
        // is found expired.
        assertNotNull(MSGMeAdCacheService.getHolder(8));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
