/*
 * Builds the main activity and checks its three-page pager, the fragment class behind each page,
 * and the two menu entries that start other screens. Pages are found by the tag the pager's
 * fragment adapter gives them, built from the pager id and the position. Moving away from the
 * first page and back checks that its banner is refilled.
 */
package com.obleza.thend.teess;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.obleza.thend.teess.fragments.AboutFragment;
import com.obleza.thend.teess.fragments.UsageFragment;
import com.obleza.thend.teess.fragments.WebAppFragment;
import com.obleza.thend.teess.ggao.services.MSGMeAdCacheService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen: the three pages and the menu to the web apps and about screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void release() {
        // The ad cache keeps its slots in a static map, so slots 35, 36 and 38 are released to
        // stop loaded or pending ads from reaching the next test.
        for (int slot : new int[]{35, 36, 38}) {
            MSGMeAdCacheService.releaseAd(true, slot);
        }
    }

    @Test
    public void pagesAndMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Usage", pager.getAdapter().getPageTitle(0));
        assertEquals("Web apps", pager.getAdapter().getPageTitle(1));
        assertEquals("Settings", pager.getAdapter().getPageTitle(2));
        // Showing the third page tears down the first page's view, but its fragment stays in the
        // manager, so all three tags still resolve.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Class<?>[] types = {UsageFragment.class, WebAppFragment.class, AboutFragment.class};
        for (int i = 0; i < 3; i++) {
            // The tag joins the prefix, the pager's resource id and the page position, as the
            // support fragment pager adapter names its fragments.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
            assertEquals(types[i], page.getClass());
        }
        // Back on the first page, whose view went when the third was shown: its banner comes back.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment usage = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
        // Exactly one child means the banner view was added once into the recreated container, not
        // stacked and not left empty.
        assertEquals(1, ((ViewGroup) usage.getView().findViewById(R.id.ad_container)).getChildCount());
        ShadowActivity shadow = shadowOf(activity);
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadow.clickMenuItem(R.id.action_web_apps));
        assertEquals(MSGMeFreeAppNavigationActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadow.clickMenuItem(R.id.action_about));
        assertEquals(AboutActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
