/*
 * Checks the in-app browser activity through Robolectric's shadow web view. The test calls the web
 * view client's callbacks itself in place of real page events. It then reads back the dialogs,
 * toasts, last loaded URL and finishing state.
 */
package com.obleza.thend.teess;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obleza.thend.teess.ggao.services.MSGMeAdCacheService;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In-app browser: loads the URL under a progress dialog, toasts errors, keeps http/https links in place, up closes. */
@RunWith(RobolectricTestRunner.class)
public class MSGMeFreeAppActivityTest {

    @After
    public void release() {
        // The ad cache keeps its slots in a static map, so slot 37 is released to keep a loaded or
        // pending ad from carrying into other tests.
        MSGMeAdCacheService.releaseAd(true, 37);
    }

    @Test
    public void loadsWithProgressHandlesLinksAndErrorsAndUpCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MSGMeFreeAppActivity.class)
                .putExtra("extra_url", "https://vk.com/");
        Activity activity = Robolectric.buildActivity(MSGMeFreeAppActivity.class, intent).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.web_app);
        ShadowWebView shadowWeb = shadowOf(web);
        WebViewClient client = shadowWeb.getWebViewClient();
        assertEquals("https://vk.com/", shadowWeb.getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        client.onPageFinished(web, "https://vk.com/");
        // Idling the main looper runs any work the activity posted when the page finished, before
        // the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Error code -2 is WebViewClient's ERROR_HOST_LOOKUP.
        client.onReceivedError(web, -2, "offline", "https://vk.com/");
        assertEquals("Failed to open web page", ShadowToast.getTextOfLatestToast());

        // True means the activity handled the link itself, and the last loaded URL shows it was
        // loaded into the same web view.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://vk.com/feed"));
        assertEquals("http://vk.com/feed", shadowWeb.getLastLoadedUrl());
        // A non-web scheme and the empty string both return false and leave the last loaded URL
        // unchanged.
        assertFalse(client.shouldOverrideUrlLoading(web, "intent://scan/#Intent;scheme=zxing;end"));
        assertFalse(client.shouldOverrideUrlLoading(web, ""));
        assertEquals("http://vk.com/feed", shadowWeb.getLastLoadedUrl());

        // Clicking the home item stands for the action bar's up button.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
