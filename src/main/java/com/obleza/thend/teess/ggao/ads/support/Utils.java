/*
 * Static helpers shared by the ad library: typed SharedPreferences wrappers, app and device
 * queries, time helpers, and a cache of installed package labels. Several methods read
 * AppGlobals.appContext, so they work only after it has been assigned. The package cache lives in
 * the "outer_clean" preferences under "pkg_names" as one string written by mapToString and read
 * back by stringToMap. cacheInstalledPackages creates that cache once, and putPackageLabel and
 * removePackageLabel edit it afterwards.
 */
package com.obleza.thend.teess.ggao.ads.support;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.shycoder.mobile.adslib.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();
    /**
     * No method in this class reads or writes this counter.
     */
    public static int launchCount=0;
    /**
     * Only Boolean, Float, Integer, Long and String values are written; any other type, or null,
     * still commits the editor but stores nothing. commit blocks until the write finishes.
     */
    public static void putPreference(Context context, String name, String tag, Object value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        if (value instanceof Boolean) {
            editor.putBoolean(tag, (Boolean) value);
        }
        else if (value instanceof Float) {
            editor.putFloat(tag, (Float) value);
        }
        else if (value instanceof Integer) {
            editor.putInt(tag, (Integer) value);
        }
        else if (value instanceof Long) {
            editor.putLong(tag, (Long) value);
        }
        else if (value instanceof String) {
            editor.putString(tag, (String) value);
        }

        editor.commit();
    }

    /**
     * The class is matched by stripping the first ten characters of its name, which fits java.lang
     * types: Integer.class gives "java.lang.Integer" and then "Integer". Other classes match no
     * branch and return null, a null default returns null before any read, and a default of the
     * wrong type falls back to false, 0 or null.
     */
    public static Object getPreference(Context context, String name, String tag, Class<?> cls, Object defaultValue) {
        if (defaultValue == null) {
            return null;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        String fullName = cls.getName();
        Object value = null;

        // strip the "java.lang." prefix
        String simpleName = fullName.substring(10);
        if (simpleName.equals("Boolean")) {
            value = Boolean.valueOf(sharedPreferences.getBoolean(tag, defaultValue instanceof Boolean ? (Boolean) defaultValue : false));
        } else if (simpleName.equals("Float")) {
            value = Float.valueOf(sharedPreferences.getFloat(tag, defaultValue instanceof Float ? (Float) defaultValue : 0.0f));
        } else if (simpleName.equals("Integer")) {
            value = Integer.valueOf(sharedPreferences.getInt(tag, defaultValue instanceof Integer ? (Integer) defaultValue : 0));
        } else if (simpleName.equals("Long")) {
            value = Long.valueOf(sharedPreferences.getLong(tag, defaultValue instanceof Long ? (Long) defaultValue : 0l));
        } else if (simpleName.equals("String")) {
            value = sharedPreferences.getString(tag, defaultValue instanceof String ? (String) defaultValue : null);
        }

        return value;
    }

    /**
     * No active network gives false rather than throwing.
     */
    public static boolean isNetworkAvailable(Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null ? activeNetwork.isAvailable() : false;
    }

    public static String getAppVersionName() {
        PackageManager packageManager = AppGlobals.appContext.getPackageManager();
        String versionName = "";
        try {
            versionName = packageManager.getPackageInfo(AppGlobals.appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * The int version code is turned into a string; like the other package lookups here, it
     * returns "" when the package is not found.
     */
    public static String getAppVersionCode() {
        PackageManager packageManager = AppGlobals.appContext.getPackageManager();
        String versionCode = "";
        try {
            versionCode = packageManager.getPackageInfo(AppGlobals.appContext.getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * AppInitializer compares this against the current process name to decide whether location ads
     * start.
     */
    public static String getAppPackageName() {
        PackageManager packageManager = AppGlobals.appContext.getPackageManager();
        String packageName = "";
        try {
            packageName = packageManager.getPackageInfo(AppGlobals.appContext.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * Returns the UMENG_CHANNEL meta-data value, null when that key is absent, and "" only when
     * the package lookup throws.
     */
    public static String getUmengChannel() {
        PackageManager packageManager = AppGlobals.appContext.getPackageManager();
        String channel = "";
        try {
            Bundle bundle = packageManager.getApplicationInfo(getAppPackageName(), PackageManager.GET_META_DATA).metaData;
            channel = bundle.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * Checks the permission against this app's own package name.
     */
    public static boolean hasPermission(String permission){
        PackageManager packageManager = AppGlobals.appContext.getPackageManager();
        int permissionExists = packageManager.checkPermission(permission, AppGlobals.appContext.getPackageName());
        return permissionExists == PackageManager.PERMISSION_GRANTED;
    }

    public static Uri getPrivacyPolicyUri(Context context){
        context.getString(R.string.inter_nation_nal);
        return Uri.parse("https://policy.example/PrivacyPolicy.html");
    }

    /**
     * Formats the time with pattern "yyyy-MM-dd HH" in the default locale and time zone and parses
     * the part after the space, so 14:35 local time gives 14; any exception yields 0, the same as
     * midnight.
     */
    public static int getHourOfDay(long nowDate) {
        int hour = 0;
        try {
            Date date = new Date(nowDate);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault());
            String timeStr = simpleDateFormat.format(date);
            hour = Integer.valueOf(timeStr.split(" ")[1]);
        } catch (Exception e) {

        }

        return hour;
    }

    /**
     * Entries are written as key'value joined by ^, e.g. {a=1, b=2} gives "a'1^b'2" in iteration
     * order; keys holding ' and keys or values holding ^ will not read back correctly.
     */
    public static String mapToString(Map map) {
        StringBuffer buffer = new StringBuffer();

        Set set = map.entrySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = entry.getKey().toString();
            Object valueObj = entry.getValue();
            String value = "";
            // A null value is written as empty text, which stringToMap reads back as null.
            if (valueObj != null) {
                value = entry.getValue().toString();
            }

            // The separator is appended only while more entries follow, so the string never ends
            // with ^.
            buffer.append(key).append("'").append(value).append(iterator.hasNext() ? "^" : "");
        }

        return buffer.toString();
    }

    /**
     * Inverse of mapToString; the value is everything after the first ', a token without ' or with
     * nothing after it maps its key to null, and empty tokens are skipped by StringTokenizer.
     */
    public static Map stringToMap(String packagesStr) {
        // A HashMap, so the order from mapToString is not kept, and a repeated key keeps the last
        // value seen.
        Map map = new HashMap();
        StringTokenizer tokenizer = new StringTokenizer(packagesStr, "^");
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            int quote = token.indexOf('\'');
            String key = quote < 0 ? token : token.substring(0, quote);
            String values = null;
            if (quote >= 0 && quote < token.length() - 1) {
                values = token.substring(quote + 1);
            }
            map.put(key, values);
        }
        return map;
    }

    /**
     * Runs on a new thread and builds the snapshot only when "pkg_names" is absent, mapping each
     * installed package name to its label; once stored, it is never rebuilt here. Until this
     * thread commits, putPackageLabel and removePackageLabel find no cache and do nothing.
     */
    public static void cacheInstalledPackages(final Context context) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferences prefs = context.getSharedPreferences("outer_clean", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                String packagesStr = prefs.getString("pkg_names", null);
                if (packagesStr == null) {
                    Map pkgNamesNew = new HashMap();
                    List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
                    for (int i = 0; i < packages.size(); i++) {
                        PackageInfo packageInfo = packages.get(i);
                        pkgNamesNew.put(packageInfo.packageName, packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                    }

                    edit.putString("pkg_names", mapToString(pkgNamesNew));
                    edit.commit();
                }
            }
        });
        thread.start();
    }

    /**
     * Adds the label only when the cache exists and the package is not already a key, so an
     * existing label is never replaced.
     */
    public static void putPackageLabel(Context context, String pkgName, String label) {
        SharedPreferences prefs = context.getSharedPreferences("outer_clean", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        Map pkgNames = null;
        String packagesStr = prefs.getString("pkg_names", null);
        if (packagesStr != null) {
            pkgNames = stringToMap(packagesStr);

            if(!pkgNames.containsKey(pkgName)){
                pkgNames.put(pkgName,label);
                edit.putString("pkg_names", mapToString(pkgNames));
                edit.commit();
            }
        }
    }

    /**
     * Returns the removed label, or null when there is no cache or no entry; a stored null label
     * also returns null while still removing the key.
     */
    public static String removePackageLabel(Context context, String pkgName) {
        String label = null;
        SharedPreferences prefs = context.getSharedPreferences("outer_clean", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        Map pkgNames = null;
        String packagesStr = prefs.getString("pkg_names", null);
        if (packagesStr != null) {
            pkgNames = stringToMap(packagesStr);
            if (pkgNames.containsKey(pkgName)) {
                label = (String) pkgNames.get(pkgName);
                pkgNames.remove(pkgName);
                edit.putString("pkg_names", mapToString(pkgNames));
                edit.commit();
            }
        }
        return label;
    }

    /**
     * Scans the running processes for this pid and returns that process's name, or null when none
     * matches.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager activityManager =  (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            try {
                if(appProcess.pid == pid) {
                    processName = appProcess.processName;
                    break;
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
        return processName;
    }

    /**
     * Returns true unconditionally, so the gate in AppInitializer.getTracker always passes.
     */
    public static boolean isFeatureEnabled(){
        return true;
    }

    //weather
    public static void saveWeatherJson(Context context, String json) {
        putPreference(context, "config", "utility_weather_json_data", json);
    }

    public static String getWeatherJson(Context context) {
        return (String) Utils.getPreference(context, "config", "utility_weather_json_data", String.class, "");
    }

    /**
     * Epoch seconds pass through a string before parsing; Integer.valueOf throws
     * NumberFormatException once the count exceeds 2147483647.
     */
    public static int getCurrentTimeSeconds() {
        Date date = new Date();
        String currTimeSeconds = String.valueOf(date.getTime() / 1000);
        return Integer.valueOf(currTimeSeconds);
    }

    /**
     * Returns "" without READ_PHONE_STATE; otherwise it returns the SIM's ISO country code from
     * TelephonyManager.
     */
    public static String getSimCountry() {
        String readPhoneState = "android.permission.READ_PHONE_STATE";
        if (!Utils.hasPermission(readPhoneState)) {
            return "";
        }

        TelephonyManager phone = (TelephonyManager) AppGlobals.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        return phone.getSimCountryIso();
    }
}
