/*
 * Shows a Facebook interstitial and, when remote config sets a force-close delay, finishes the
 * ad's activities if the holder has not been marked closed by then. The constructor registers one
 * process-wide lifecycle tracker, which records each InterstitialAdActivity when it is created and
 * drops it when it is destroyed, in a static list shared by every instance. bindView posts a
 * main-thread task after showing the ad. That task and markClosed share the per-instance closed
 * flag, so unless markClosed is called first, the task finishes whatever interstitial activities
 * are open.
 */
package com.obleza.thend.teess.ggao.mediation.adunit.holder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdActivity;
import com.obleza.thend.teess.ggao.ads.support.AppGlobals;
import com.obleza.thend.teess.ggao.ads.util.AnalyticsReporter;
import com.obleza.thend.teess.ggao.ads.util.RemoteConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdConfig;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdViewBinder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class FacebookInterstitialHolder extends AdHolder {
    /**
     * Set only by markClosed and never reset, so once true it blocks both new scheduling and any
     * pending force-close for this instance.
     */
    private boolean closed = false;

    public FacebookInterstitialHolder(AdConfig config) {
        super(config);
        registerLifecycle(AppGlobals.appContext);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public boolean isExpired() {
        boolean expired = false;

        if (this.loadTime != 0) {
            int time = RemoteConfig.getAdExpireSeconds(AppGlobals.appContext);
            if (System.currentTimeMillis() - loadTime > time * 1000) {
                expired = true;
            }
        }
        return expired;
    }

    @Override
    public AdViewBinder createBinder(final Context context) {
        return new AdViewBinder(this, context) {
            @Override
            public View createView(ViewGroup parent) {
                return null;
            }

            @Override
            public View bindView(Object ad) {
                InterstitialAd interstitialAd = (InterstitialAd) ad;
                interstitialAd.show();

                // Force-close the interstitial activities if still open after the configured delay.
                int time = RemoteConfig.getFbForceCloseDelay(context);
                // A delay of 0 or less turns the force-close off. A delay of 8 posts the task
                // 8,000 ms later, and closed is checked again when it runs because markClosed may
                // have been called in the meantime.
                if (time > 0 && !closed) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!closed) {
                                closeActivities();
                            }
                        }
                    }, time * 1000);
                }

                return null;
            }
        };
    }

    /**
     * Static, so the tracker is registered once per process rather than once per holder.
     */
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = null;

    private void registerLifecycle(Context context) {
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new ActivityTracker();
            try {
                ((Application) context.getApplicationContext())
                        .registerActivityLifecycleCallbacks(lifecycleCallbacks);
            } catch (Exception e) {
                // Reset on failure, for example when the application context is not an
                // Application, so the next holder that is constructed tries again.
                lifecycleCallbacks = null;
            }
        }
    }

    /**
     * Changed by the lifecycle callbacks and read by the posted task, and both run on the main
     * thread.
     */
    private static ArrayList<Activity> activities = new ArrayList<Activity>();

    static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof InterstitialAdActivity) {
                activities.add(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    }

    private void closeActivities() {
        try {
            // Finishes every tracked interstitial activity, including ones opened through other
            // holders, since the list is shared. Any exception is caught and reported to Umeng
            // rather than passed on.
            for (Activity activity : activities) {
                activity.finish();
            }
            AnalyticsReporter.reportEventError("fb_force_close", AnalyticsReporter.adTypeName(adType));
        } catch (Exception e) {
            MobclickAgent.reportError(AppGlobals.appContext, e);
        }
    }

    public void markClosed() {
        closed = true;
    }
}
