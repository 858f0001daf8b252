/*
 * Application entry point that stores static references to itself, runs AppInitializer with the
 * launcher icon, starts SupportService, registers the lock listener, and sets the ad message icon.
 */
package com.obleza.thend.teess;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.obleza.thend.teess.ggao.ads.support.AdConfig;
import com.obleza.thend.teess.ggao.ads.support.AppInitializer;
import com.obleza.thend.teess.lock.LockManager;

public class App extends Application {

    public static App instance = null;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        // init essentials
        AppInitializer.init(this, R.mipmap.ic_launcher);
        // This runs in Application.onCreate, so the service is started on every process start,
        // before any activity opens.
        appContext.startService(new Intent(appContext, SupportService.class));
        LockManager.setListener(new AppLockListener(this));
        AdConfig.messageIcon = R.mipmap.message;
    }
}
