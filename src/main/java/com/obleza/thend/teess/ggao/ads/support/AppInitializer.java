/*
 * Sets up the ad and analytics stack once at startup. init stores the icon, key and contexts in
 * AppGlobals statics, configures Umeng, AnalyticsReporter, MoPub and Facebook, and starts location
 * and remote-config work only in the main process. It also caches installed package labels on a
 * background thread, records the first open time and creates the shared Google Analytics tracker.
 * getTracker builds that tracker lazily and trackScreen reads AppGlobals.appContext, so init must
 * run before trackScreen.
 */
package com.obleza.thend.teess.ggao.ads.support;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.obleza.thend.teess.ggao.LocInfoBean;
import com.obleza.thend.teess.ggao.ads.util.AnalyticsReporter;
import com.obleza.thend.teess.ggao.ads.util.RemoteConfig;
import com.obleza.thend.teess.ggao.d.remote.LocationRefresher;
import com.obleza.thend.teess.ggao.d.remote.RemoteConfigUpdater;
import com.obleza.thend.teess.mopub.common.MoPub;
import com.umeng.analytics.MobclickAgent;

public class AppInitializer {
    
    
    /**
     * AppGlobals.appContext has to be assigned before AnalyticsReporter.init and the process check
     * below, because Utils.getAppPackageName reads it.
     */
    public static void init(Context context, int appIcon) {
        AppGlobals.appIcon = appIcon;
        RemoteConfig.saveAppKey(context,"YOUR_APP_KEY");
        AppGlobals.appContext = context.getApplicationContext();

        configureUmeng(AppGlobals.appContext);
        AnalyticsReporter.init(AppGlobals.appContext);
        MoPub.setLocationAwareness(MoPub.LocationAwareness.TRUNCATED);
        MoPub.setLocationPrecision(4);

        // getProcessName returns null when no running process matches this pid, and any process
        // whose name differs from the package name also fails the test, so both skip
        // initLocationAds.
        String processName = Utils.getProcessName(context);
        //Only enable location ads in main process
        if (processName != null && processName.equalsIgnoreCase(Utils.getAppPackageName())) {
            initLocationAds(context);
        }

        RemoteConfig.initialize(AppGlobals.appContext);
        CharHolder.initBuffer();

        // context keeps the caller's Context as passed, while appContext holds its application
        // Context.
        AppGlobals.context = context;
        AppGlobals.remoteSettings = RemoteConfig.getRemoteSettings(context.getApplicationContext());

        FacebookSdk.sdkInitialize(context);
        AppEventsLogger.activateApp(context);

        RemoteConfig.setFlag(context,false);
        Utils.cacheInstalledPackages(context);


        //Set First Open Time
        if (RemoteConfig.getFirstOpenTime(context) == 0) {
            RemoteConfig.setFirstOpenTime(context,System.currentTimeMillis());
        }
        // Repeats configureUmeng's four settings, but here a NoClassDefFoundError is caught and
        // printed instead of propagating out of init.
        setupUmeng(context);

        getTracker(context);
    }

    private static void configureUmeng(Context context) {
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setDebugMode(false);
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * Both branches schedule the remote config update keyed by the application class's simple
     * name; an empty or null country first asks LocationRefresher to refresh.
     */
    private static void initLocationAds(Context context) {
        LocInfoBean locInfoBean = new LocInfoBean(context);
        String country = locInfoBean.getCountry();
        if (TextUtils.isEmpty(country)) {
            LocationRefresher.getInstance(context).refresh();
            RemoteConfigUpdater.getInstance(context, context.getApplicationContext().getClass().getSimpleName()).scheduleUpdate();
        } else {
            RemoteConfigUpdater.getInstance(context, context.getApplicationContext().getClass().getSimpleName()).scheduleUpdate();
        }
    }

    /**
     * Synchronized so concurrent callers create at most one tracker; the local dispatch period of
     * 1800 seconds batches hits for 30 minutes, and the result is null only while
     * Utils.isFeatureEnabled is false.
     */
    public static synchronized Tracker getTracker(Context context) {
        if (AppGlobals.tracker == null && Utils.isFeatureEnabled()) {
            GoogleAnalytics instance = GoogleAnalytics.getInstance(context);
            instance.setLocalDispatchPeriod(1800);

            AppGlobals.tracker = instance.newTracker("UA-XXXXXXXXX-X");
            AppGlobals.tracker.enableAdvertisingIdCollection(true);
            AppGlobals.tracker.enableAutoActivityTracking(true);
            AppGlobals.tracker.enableExceptionReporting(true);
        }
        return AppGlobals.tracker;
    }

    private static void setupUmeng(Context context) {
        try {
            MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
            MobclickAgent.setDebugMode(false);
            MobclickAgent.enableEncrypt(true);
            MobclickAgent.openActivityDurationTrack(false);
        }  catch (NoClassDefFoundError er) {
            er.printStackTrace();
        }
    }

    /**
     * Relies on init having set AppGlobals.appContext before the first call.
     */
    public static synchronized void trackScreen(String screenName) {
        Tracker t = getTracker(AppGlobals.appContext);
        if (t != null) {
            t.setScreenName(screenName);
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }

    }
}
