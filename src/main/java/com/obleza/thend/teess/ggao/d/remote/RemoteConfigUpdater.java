package com.obleza.thend.teess.ggao.d.remote;

import android.content.Context;
import android.net.Uri;

import com.obleza.thend.teess.R;
import com.obleza.thend.teess.ggao.ads.support.Utils;
import com.obleza.thend.teess.ggao.ads.util.RemoteConfig;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Fetches the ad settings from the settings server on a background thread and keeps them for
 * RemoteConfig, again after each update interval of the settings.
 */
public class RemoteConfigUpdater {
    private static RemoteConfigUpdater instance;
    private Context context;
    private String appName;
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "RemoteConfigUpdater");
            thread.setDaemon(true);
            return thread;
        }
    });

    private RemoteConfigUpdater(Context context, String appName) {
        this.context = context;
        this.appName = appName;
    }

    /**
     * One instance per application context.
     */
    public static synchronized RemoteConfigUpdater getInstance(Context context, String appName) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new RemoteConfigUpdater(context.getApplicationContext(), appName);
        }
        return instance;
    }

    /**
     * Fetches now, then again after the settings' update_interval_seconds.
     */
    public void scheduleUpdate() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                update();
                int interval = RemoteConfig.getRemoteSettings(context).optInt("update_interval_seconds", 21600);
                executor.schedule(this, interval, TimeUnit.SECONDS);
            }
        });
    }

    /**
     * One fetch on the calling thread. A 200 answer holding a JSON object is kept and gives true;
     * on any failure the settings there were stay.
     */
    public boolean update() {
        HttpURLConnection connection = null;
        try {
            String url = (String) Utils.getPreference(context, "config", "remote_config_url", String.class,
                    context.getString(R.string.remote_config_url));
            Uri uri = Uri.parse(url).buildUpon()
                    .appendQueryParameter("app_key", RemoteConfig.getAppKey(context))
                    .appendQueryParameter("app_name", appName)
                    .build();
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                String json = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
                // throws unless the answer is a JSON object
                new JSONObject(json);
                RemoteConfig.saveRemoteSettings(context, json);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return false;
    }
}
