/*
 * Runs one shared check on two hosts of the same settings controls: the main screen's third page
 * and the standalone about screen. The check steps the notification toggle through taps. After
 * each step it compares the toggle's image, the stored preference and the number of posted
 * notifications. It then follows the feedback and privacy rows to the intents they start. The
 * about screen also checks its share chooser and its up button.
 */
package com.obleza.thend.teess;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obleza.thend.teess.ggao.ads.support.Utils;
import com.obleza.thend.teess.ggao.services.MSGMeAdCacheService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings page (AboutFragment) and about screen: version, notification switch, feedback, privacy, share, up. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @After
    public void release() {
        // Slots 35, 36 and 38 are released from the static ad cache so no loaded or pending ad
        // carries into the next test.
        for (int slot : new int[]{35, 36, 38}) {
            MSGMeAdCacheService.releaseAd(true, slot);
        }
    }

    /** Three taps: off, on, off again; then feedback and privacy. */
    private static void checkSwitchFeedbackPrivacy(Activity activity, View root) {
        ImageView toggle = (ImageView) root.findViewById(R.id.notification_switch);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Holds the expected image for each step. Index 0 is the state before any tap, and the
        // resource names are used as declared.
        int[] images = {R.mipmap.switch_on, R.mipmap.swich_off, R.mipmap.switch_on, R.mipmap.swich_off};
        for (int tap = 0; tap < images.length; tap++) {
            // The first pass only checks the starting state, so four passes make three taps.
            if (tap > 0) {
                toggle.performClick();
            }
            // Even steps are on: the preference defaults to true when absent, and the second tap
            // turns it back on.
            boolean on = tap % 2 == 0;
            assertEquals(images[tap], shadowOf(toggle.getDrawable()).getCreatedFromResId());
            assertEquals(on, PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("key_notification_state", true));
            // The expected counts run 0, 0, 1, 0. Turning the setting back on posts a notification
            // and turning it off takes it away, while the starting on state posts none on these
            // screens.
            assertEquals(tap == 2 ? 1 : 0, shadowOf(manager).size());
        }
        root.findViewById(R.id.rl_feedback).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The feedback row opens a mail composer through a SENDTO intent with a mailto URI.
        assertEquals(Uri.parse("mailto:feedback@example.com"), mail.getData());
        root.findViewById(R.id.rl_privacy).performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The privacy row is compared with whatever URI Utils returns, so the test does not depend
        // on the policy's address.
        assertEquals(Utils.getPrivacyPolicyUri(activity), policy.getData());
    }

    @Test
    public void settingsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":2").getView();
        // The settings page shows the same version string the splash shows.
        assertEquals("1.0", ((TextView) root.findViewById(R.id.tv_verson_number)).getText().toString());
        checkSwitchFeedbackPrivacy(activity, root);
    }

    @Test
    public void aboutScreen() {
        Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The whole decor view is used as the root because the about screen holds the controls
        // itself, not in a fragment.
        checkSwitchFeedbackPrivacy(activity, activity.getWindow().getDecorView());
        shadowOf(activity).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and the text shared is the app's
        // share string resource.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.action_share_text), share.getStringExtra(Intent.EXTRA_TEXT));
        // Clicking the home item stands for the up button, which finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
