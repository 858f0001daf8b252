/*
 * Holds the string keys used to look up ad and feature settings, grouped by feature. Each key is
 * the literal text shown, so editing a literal changes which setting is looked up.
 */
package com.obleza.thend.teess.ggao.ads.support;

/**
 * Fields are public static but not final, so any code can reassign a key at runtime and every
 * later lookup uses the new text.
 */
public class RemoteConfigKeys {

    /**
     * Keys for the lock-message, enter-app, exit-app and notification ads, each paired with an
     * interval key, plus the other-app whitelist key.
     */
    public static String remoteLockMsgAdKey                     = "remote_lockmsgad_key";
    public static String remoteLockMsgAdIntervalKey             = "remote_lockmsgadinterval_key";
    public static String remoteEnterAppAdKey                    = "remote_enterappad_key";
    public static String remoteEnterAppAdIntervalKey            = "remote_enterappadinterval_key";
    public static String remoteExitAppAdKey                     = "remote_exitappad_key";
    public static String remoteExitAppAdIntervalKey             = "remote_exitappadinterval_key";
    public static String remoteNotificationAdStateKey           = "remote_notificatonadstate_key";
    public static String remoteNotificationAdIntervalKey        = "remote_notificationadinterval_key";
    public static String remoteOtherAppWhitelistKey             = "remote_otherappwhiltelist_key";

    public static String localMsgAdIntervalKey = "local_msgad_interval_key";

    /**
     * The sms and phone keys are split: open-state and remote interval keys here, local interval
     * keys just below, and their int open-state keys after those.
     */
    public static String smsOpenStateKey = "sms_open_state_key";
    public static String remoteSmsIntervalTimeKey         = "remote_sms_interval_time_key";
    public static String phoneOpenStateKey = "phone_open_state_key";
    public static String remotePhoneIntervalTimeKey = "remote_phone_interval_time_key";
    public static String localSmsIntervalKey = "local_sms_interval_key";
    public static String localPhoneIntervalKey = "local_phone_interval_key";

    public static String phoneIntOpenStateKey = "phone_int_open_state_key"; //手机结束界面插屏广告
    public static String smsIntOpenStateKey = "sms_int_open_state_key";

    /**
     * Wifi has open-state, remote interval and local interval keys, with its int open-state key
     * kept apart below.
     */
    public static String wifiOpenStateKey = "wifi_open_state_key";
    public static String remoteWifiIntervalTimeKey = "remote_wifi_interval_time_key";
    public static String localWifiIntervalKey = "local_wifi_interval_key";

    public static String wifiIntOpenStateKey = "wifi_int_open_state_key";

    /**
     * Weather has no local interval key, unlike the wifi, camera, video, screenshot and charge
     * groups.
     */
    public static String weatherOpenStateKey = "weather_open_state_key";
    public static String remoteWeatherIntervalTimeKey = "remote_weather_interval_time_key";
    public static String weatherIntOpenStateKey = "weather_int_open_state_key";

    public static String serverAppMd5 = "server_app_md5";
    
    /**
     * Camera, video, screenshot and charge each use the same four keys in the same order: open
     * state, remote interval, local interval, int open state.
     */
    public static String cameraOpenStateKey = "camera_open_state_key";
    public static String remoteCameraIntervalTimeKey = "remote_camera_interval_time_key";
    public static String localCameraIntervalKey = "local_camera_interval_key";
    public static String cameraIntOpenStateKey = "camera_int_open_state_key";

    public static String videoOpenStateKey = "video_open_state_key";
    public static String remoteVideoIntervalTimeKey = "remote_video_interval_time_key";
    public static String localVideoIntervalKey = "local_video_interval_key";
    public static String videoIntOpenStateKey = "video_int_open_state_key";

    public static String screenshotOpenStateKey = "screenshot_open_state_key";
    public static String remoteScreenshotIntervalTimeKey = "remote_screenshot_interval_time_key";
    public static String localScreenshotIntervalKey = "local_screenshot_interval_key";
    public static String screenshotIntOpenStateKey = "screenshot_int_open_state_key";

    public static String chargeOpenStateKey = "charge_open_state_key";
    public static String remoteChargeIntervalTimeKey = "remote_charge_interval_time_key";
    public static String localChargeIntervalKey = "local_charge_interval_key";
    public static String chargeIntOpenStateKey = "charge_int_open_state_key";

    public static String fbIntDisplayTime= "fb_int_display_time";
}
