package com.obleza.thend.teess;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.obleza.thend.teess.usage.AppUsage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Launch statistics of the watched apps. Nothing starts this service; while it is not running the
 * usage page records launches itself through recordLaunch.
 */
public class StatisticService extends Service {

    /**
     * The messaging apps watched when the user has saved no selection of their own.
     */
    public static final Set<String> defaultPackages = new HashSet<>(Arrays.asList(
            "com.whatsapp",
            "com.facebook.orca",
            "org.telegram.messenger",
            "com.viber.voip",
            "jp.naver.line.android",
            "com.tencent.mm",
            "com.skype.raider",
            "com.kakao.talk",
            "com.google.android.apps.messaging",
            "com.snapchat.android"
    ));

    public static boolean isRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo service : services) {
            if (StatisticService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores one more launch of the app's package, at the current time.
     */
    public static void recordLaunch(Context context, AppUsage app) {
        UsageStore usageStore = new UsageStore(context);
        AppUsage stored = usageStore.getUsage(app.getPackageName());
        int launchCount = stored != null ? stored.getLaunchCount() : 0;
        usageStore.saveUsage(new AppUsage(app.getPackageName(), System.currentTimeMillis(), launchCount + 1));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
