package com.obleza.thend.teess.ggao.ads.util;

import android.content.Context;
import android.text.TextUtils;

import com.obleza.thend.teess.R;
import com.obleza.thend.teess.ggao.ads.support.RemoteConfigKeys;
import com.obleza.thend.teess.ggao.ads.support.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Scanner;

/**
 * App key, first open and launch times, and the ad settings: the last update kept by
 * RemoteConfigUpdater, else the defaults bundled in res/raw/remote_settings.json.
 */
public class RemoteConfig {
    private static final String PREFS = "config";
    private static JSONObject defaults;

    public static void saveAppKey(Context context, String appKey) {
        Utils.putPreference(context, PREFS, "app_key", appKey);
    }

    public static String getAppKey(Context context) {
        return (String) Utils.getPreference(context, PREFS, "app_key", String.class, "");
    }

    /**
     * Reads the bundled defaults once, so later reads fall back to them.
     */
    public static synchronized void initialize(Context context) {
        if (defaults == null) {
            try {
                defaults = new JSONObject(new Scanner(context.getResources()
                        .openRawResource(R.raw.remote_settings), "UTF-8").useDelimiter("\\A").next());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static JSONObject getRemoteSettings(Context context) {
        String json = (String) Utils.getPreference(context, PREFS, "remote_settings", String.class, "");
        if (!TextUtils.isEmpty(json)) {
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        initialize(context);
        return defaults;
    }

    /**
     * Keeps a settings update (a JSON object) fetched from the settings server.
     */
    public static void saveRemoteSettings(Context context, String json) {
        Utils.putPreference(context, PREFS, "remote_settings", json);
    }

    public static void setFlag(Context context, boolean flag) {
        Utils.putPreference(context, PREFS, "flag", flag);
    }

    public static long getFirstOpenTime(Context context) {
        return (Long) Utils.getPreference(context, PREFS, "first_open_time", Long.class, 0L);
    }

    public static void setFirstOpenTime(Context context, long time) {
        Utils.putPreference(context, PREFS, "first_open_time", time);
    }

    public static void saveLaunchTime(Context context, long time) {
        Utils.putPreference(context, PREFS, "launch_time", time);
    }

    /**
     * How long a loaded ad stays usable.
     */
    public static int getAdExpireSeconds(Context context) {
        return getRemoteSettings(context).optInt("ad_expire_seconds", 3600);
    }

    /**
     * Seconds before a shown Facebook interstitial is closed; 0 or less turns that off.
     */
    public static int getFbForceCloseDelay(Context context) {
        return getRemoteSettings(context).optInt(RemoteConfigKeys.fbIntDisplayTime, 8);
    }
}
