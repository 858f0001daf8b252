/*
 * Shows the page named by the extra_url extra in a WebView, with JavaScript, DOM storage and pinch
 * zoom turned on. A progress dialog covers the first load and is dismissed when a page finishes
 * loading. Ad slot 37 is requested in onCreate, attached to the container in every onResume, and
 * released in onDestroy. Other screens open it through launch, which builds the intent.
 */
package com.obleza.thend.teess;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.obleza.thend.teess.ggao.services.MSGMeAdCacheService;

public class MSGMeFreeAppActivity extends BaseActivity {

    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MSGMeAdCacheService.loadAd(1, 37);
        setContentView(R.layout.activity_free_app2);
        adContainer = findViewById(R.id.ad_container);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        WebView webApp = findViewById(R.id.web_app);
        WebSettings settings = webApp.getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            // The app cache path is set, and the cache enabled, only when a cache directory is
            // available.
            if (getCacheDir() != null) {
                settings.setAppCachePath(getCacheDir().getAbsolutePath());
                settings.setAppCacheEnabled(true);
            }
            settings.setDomStorageEnabled(true);
            // Built-in zoom gives pinch gestures, while setDisplayZoomControls(false) hides the
            // on-screen zoom buttons.
            settings.setDisplayZoomControls(false);
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true);
            settings.setAllowContentAccess(false);
        }
        // The dialog is shown before loadUrl so it is already up during the first load.
        final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("initializing...");
        pDialog.setContentText("this might take a few minutes, please wait.");
        pDialog.show();
        webApp.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        webApp.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire for redirects and for later pages, so the isShowing
                // check lets only the first call dismiss the dialog.
                if (pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A toast appears for each error this callback reports, and the WebView stays on
                // whatever it shows.
                Toast.makeText(MSGMeFreeAppActivity.this, "Failed to open web page", Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean override;
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("http:") ||
                                url.startsWith("https:")) {
                        view.loadUrl(url);
                        override = true;
                    } else {
                        override = super.shouldOverrideUrlLoading(view, url);
                    }

                } else override = super.shouldOverrideUrlLoading(view, url);
                return override;
            }

        });
        webApp.loadUrl(getIntent().getStringExtra("extra_url"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad is attached on every resume, so the container gets it again when the user comes
        // back to this screen.
        MSGMeAdCacheService.attachAd(37, adContainer);
    }

    @Override
    protected void onDestroy() {
        // The slot is released before super.onDestroy() so its ad lets go of the container while
        // the activity is still valid.
        MSGMeAdCacheService.releaseAd(true, 37);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a context that is not an Activity. The URL, label
     * and logo go in as extras, and onCreate reads only extra_url.
     */
    public static void launch(Context context, String url, String appLabel, int logo, int launchSource) {
        Intent intent = new Intent(context, MSGMeFreeAppActivity.class);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_applabel", appLabel);
        intent.putExtra("extra_logo", logo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
