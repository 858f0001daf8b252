/*
 * Splash screen that shows the app version, loads ad slots 34 and 7, and checks LockStatus every
 * 200 ms until the app is unlocked or a minute has passed. Once unlocked, MainActivity opens after
 * one second, and interstitial slot 7 is tried first only when the launch carried no "source"
 * extra. On timeout, MainActivity opens at once with no interstitial. A marker saved in
 * onSaveInstanceState makes a recreated instance go straight to MainActivity, and onDestroy clears
 * the shared handler and releases both ad slots.
 */
package com.obleza.thend.teess;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obleza.thend.teess.ggao.ads.support.AppInitializer;
import com.obleza.thend.teess.ggao.ads.support.Utils;
import com.obleza.thend.teess.ggao.ads.util.AnalyticsReporter;
import com.obleza.thend.teess.ggao.ads.util.RemoteConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.listener.AdListener;
import com.obleza.thend.teess.ggao.services.MSGMeAdCacheService;
import com.obleza.thend.teess.lock.LockStatus;

public class MSGMeSplashActivity extends BaseActivity {

    private static final String TAG = MSGMeSplashActivity.class.getSimpleName();
    private String source;
    private Handler handler;
    private long startTime;
    /**
     * The callback does not look at msg.what, so the first message (200) and each re-poll (1) run
     * the same check.
     */
    private Handler.Callback handlerAction = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            long currentTime = System.currentTimeMillis();
            // give up waiting after one minute
            if (startTime != 0 && currentTime - startTime > 60000L) {
                handler.removeCallbacksAndMessages(null);
                openMainActivity(true);
            } else {
                boolean locked = LockStatus.isLocked(getApplicationContext());
                if (locked) {
                    // Still locked: check again in 200 ms. Within the one-minute limit this allows
                    // about 300 checks.
                    handler.sendEmptyMessageDelayed(1, 200);
                } else {
                    // Pending polls are cleared before the delayed launch is posted, so only one
                    // launch is scheduled.
                    handler.removeCallbacksAndMessages(null);
                    proceedAfterDelay("a");
                }
            }
            return false;
        }
    };
    private FrameLayout adContainer;

    @Override
    public int getThemeColor() {
        return R.color.colorPrimary;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces source, and proceedAfterDelay reads it when it runs, so a later
        // "toolbar" launch also skips the interstitial.
        source = intent.getStringExtra("source");
        if ("toolbar".equals(source)) {
            RemoteConfig.saveLaunchTime(getApplicationContext(), System.currentTimeMillis());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The handler uses the callback above and is created before startServices, which sends it
        // the first message.
        handler = new Handler(this.handlerAction);
        MSGMeAdCacheService.loadAd(3, 34);
        setContentView(R.layout.activity_launcher);
        adContainer = findViewById(R.id.ad_container);
        TextView appVersion = findViewById(R.id.app_version);
        appVersion.setText(Utils.getAppVersionName());
        AnalyticsReporter.reportEvent("entry_startup_activity_count");
        source = getIntent().getStringExtra("source");
        if ("toolbar".equals(source)) {
            RemoteConfig.saveLaunchTime(getApplicationContext(), System.currentTimeMillis());
        }
        // The marker pair is written by onSaveInstanceState, so its presence means the activity
        // was recreated; MainActivity then opens without waiting.
        if (savedInstanceState != null) {
            String marker = savedInstanceState.getString("k78jb3u76en");
            if (!TextUtils.isEmpty(marker) && marker.equals("jgiu3bgfrtdfg")) {
                openMainActivity(true);
            }
        }
        startServices(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppInitializer.trackScreen(TAG);
        MSGMeAdCacheService.attachAd(34, adContainer);
    }

    /**
     * MainActivity is started before finish(), so the splash leaves the back stack as the next
     * screen appears.
     */
    private void openMainActivity(boolean needAD) {
        AnalyticsReporter.reportEvent("entry_startup_activity_appicon_count");
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void startServices(int source) {
        startService(new Intent(this, SupportService.class));


        MSGMeAdCacheService.loadAd(3, 7);

        startTime = System.currentTimeMillis();
        // The first check runs at once, and the callback schedules later checks itself.
        handler.sendEmptyMessage(200);
    }

    private void proceedAfterDelay(String s) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the activity is already finishing, for example after the restore path, no
                // second MainActivity is started.
                if (!isFinishing()) {
                    // Any non-empty source, such as "toolbar", skips the interstitial.
                    if (!TextUtils.isEmpty(source)) {
                        openMainActivity(true);
                    } else {
                        // If an interstitial is shown, MainActivity opens only when it closes; if
                        // none is shown, it opens at once.
                        if (!MSGMeAdCacheService.showInterstitial(7, getApplicationContext(), new AdListener.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                openMainActivity(false);
                            }
                        })) {
                            openMainActivity(true);
                        }
                    }
                }
            }
        }, 1000);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("k78jb3u76en", "jgiu3bgfrtdfg");
    }

    @Override
    protected void onDestroy() {
        // The handler is set to null after its messages are removed so callbacks do not keep
        // running once the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        MSGMeAdCacheService.releaseAd(true, 7);
        MSGMeAdCacheService.releaseAd(true, 34);
        super.onDestroy();
    }
}
