package com.obleza.thend.teess;

import android.content.Context;
import android.content.SharedPreferences;

import com.obleza.thend.teess.usage.AppUsage;

/**
 * Launch statistics per package, kept in the shared preferences file usage_store under
 * package + "_count" and package + "_last".
 */
public class UsageStore {

    private SharedPreferences preferences;

    public UsageStore(Context context) {
        preferences = context.getSharedPreferences("usage_store", Context.MODE_PRIVATE);
    }

    /**
     * The stored statistics of the package, or null when none were recorded.
     */
    public AppUsage getUsage(String packageName) {
        if (!preferences.contains(packageName + "_count")) {
            return null;
        }
        return new AppUsage(packageName, preferences.getLong(packageName + "_last", 0),
                preferences.getInt(packageName + "_count", 0));
    }

    public void saveUsage(AppUsage usage) {
        preferences.edit()
                .putInt(usage.getPackageName() + "_count", usage.getLaunchCount())
                .putLong(usage.getPackageName() + "_last", usage.getLastLaunch())
                .apply();
    }
}
