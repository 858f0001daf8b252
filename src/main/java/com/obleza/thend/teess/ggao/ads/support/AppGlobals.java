/*
 * Plain static fields with no synchronization; each reads as 0 or null until something assigns it.
 */
package com.obleza.thend.teess.ggao.ads.support;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import org.json.JSONObject;

/**
 * Process-wide values set by AppInitializer.
 */
public class AppGlobals {
    public static int appIcon;
    public static Context appContext;
    public static Context context;
    public static JSONObject remoteSettings;
    public static Tracker tracker;
}
