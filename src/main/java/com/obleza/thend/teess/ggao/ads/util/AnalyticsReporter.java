/*
 * Turns ad lifecycle events into Umeng events tagged with a country. The numeric ad type, network
 * and size codes are mapped to names by adTypeName, adNetworkName and adSizeName, which build
 * event names such as "sms_admob_banner_load_count". Methods that take an AdHolder send two
 * events: one named after the ad network, and one, through reportAdEventInternal, named after the
 * ad type. init must run before any report call, because every report reads the locInfo and
 * context it sets.
 */
package com.obleza.thend.teess.ggao.ads.util;

import android.content.Context;

import com.obleza.thend.teess.ggao.LocInfoBean;
import com.obleza.thend.teess.ggao.mediation.adunit.base.AdHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AnalyticsReporter {
    private static final String TAG = AnalyticsReporter.class.getSimpleName();

    /**
     * Assigned by init and passed to every MobclickAgent.onEvent call.
     */
    public static Context context ;

    /**
     * Created once in init; its country is read on each report, so each event carries whatever
     * getCountry returns at that moment.
     */
    private static LocInfoBean locInfo;
    public static void init(Context ctx){
        context = ctx;
        locInfo = new LocInfoBean(ctx);
    }

    /**
     * Sends the event name unchanged with only a country attribute.
     */
    public static void reportEvent(String event){
        Logger.error(TAG, event);

        HashMap<String,String> map = new HashMap<String,String>();
        map.put("country", locInfo.getCountry());
        MobclickAgent.onEvent(context, event,map);
    }

    /**
     * Same as reportEvent but also attaches the error text under "adError".
     */
    public static void reportEventError(String event,String e){
        Logger.error(TAG, event +" --- e:" + e);

        HashMap<String,String> map = new HashMap<String,String>();
        map.put("adError", e);
        map.put("country", locInfo.getCountry());
        MobclickAgent.onEvent(context, event,map);
    }

    /**
     * Event name is type_network_size plus a suffix: adType 11, platform 3 and size 1 give
     * "sms_admob_banner_load_count"; an unmapped code yields an "unknown" segment.
     */
    public static void reportLoad(int adType,int adPlatform,int adSize){
        String temp = adTypeName(adType) + "_" + adNetworkName(adPlatform) + "_" + adSizeName(adSize);
        String event = temp +"_load_count";

        HashMap<String,String> map = new HashMap<String,String>();
        map.put("country", locInfo.getCountry());
        MobclickAgent.onEvent(context, event,map);
    }

    public static void reportClick(int adType,int adPlatform,int adSize){
        String temp = adTypeName(adType) + "_" + adNetworkName(adPlatform) + "_" + adSizeName(adSize);
        String event = temp +"_click_count";

        HashMap<String,String> map = new HashMap<String,String>();
        map.put("country", locInfo.getCountry());
        MobclickAgent.onEvent(context, event,map);
    }

    /**
     * A non-zero d adds duplicate="true"; with d equal to 0, the key is left out rather than sent
     * as false.
     */
    public static void reportShow(int adType,int adPlatform,int adSize,long d){
        String temp = adTypeName(adType) + "_" + adNetworkName(adPlatform) + "_" + adSizeName(adSize);
        String event = temp +"_show_count";
        boolean duplicate = d != 0;
        HashMap<String,String> map = new HashMap<String,String>();
        if(duplicate){
            map.put("duplicate", "" + duplicate);
        }
        map.put("country", locInfo.getCountry());
        MobclickAgent.onEvent(context, event,map);
    }

    /**
     * Attaches the error text under "adError" alongside the country.
     */
    public static void reportError(int adType,int adPlatform,int adSize,String e){
        String temp = adTypeName(adType) + "_" + adNetworkName(adPlatform) + "_" + adSizeName(adSize);
        String event = temp +"_error_count";

        HashMap<String,String> map = new HashMap<String,String>();
        map.put("adError", e);
        map.put("country", locInfo.getCountry());
        MobclickAgent.onEvent(context, event,map);
    }

    public static void reportDismiss(int adType,int adPlatform,int adSize){
        String temp = adTypeName(adType) + "_" + adNetworkName(adPlatform) + "_" + adSizeName(adSize);
        String event = temp +"_dismiss_count";
    }

    //=========================================建议统计==========================================
    public static void reportErrorEvent(AdHolder holder,String errCode){//请求广告
        // The event name comes from the holder's network, upper-cased: platform 2 gives
        // "FB_total_event_count". "country" carries the suffix while "country_only" holds the
        // plain country, and ErrorCode is sent only on this path.
        String event =  adNetworkName(holder.getAdSource(2333).getPlatform()).toUpperCase() + "_total_event_count";
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("country", locInfo.getCountry() + "_error");
        map.put("adevent", "_error");
        map.put("country_only", locInfo.getCountry());
        map.put("ErrorCode", errCode);
        // position is the ad-type name plus the suffix, so type 7 gives "splash_error".
        map.put("position",adTypeName(holder.getAdType(88)) + "_error");
        MobclickAgent.onEvent(context, event,map);
        reportAdEventInternal(holder,"_error");
    }

    public static void reportLoadedEvent(AdHolder holder){//加载广告
        // Same attribute layout as reportErrorEvent without an error code, followed by the ad-type
        // event with the "_loaded" suffix.
        String event =  adNetworkName(holder.getAdSource(2333).getPlatform()).toUpperCase() + "_total_event_count";
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("country", locInfo.getCountry() + "_loaded");
        map.put("adevent", "_loaded");
        map.put("country_only", locInfo.getCountry());
        map.put("position",adTypeName(holder.getAdType(88)) + "_loaded");
        MobclickAgent.onEvent(context, event,map);
        reportAdEventInternal(holder,"_loaded");
    }

    public static void reportDisplayEvent(AdHolder holder){//展示广告
        String event =  adNetworkName(holder.getAdSource(2333).getPlatform()).toUpperCase() + "_total_event_count";

        HashMap<String,String> map = new HashMap<String,String>();
        map.put("country", locInfo.getCountry() + "_display");
        map.put("adevent", "_display");
        map.put("country_only", locInfo.getCountry());

        // duplicate is sent only when the holder reports that this is not its first display.
        if (!holder.isFirstDisplay()) {
            map.put("duplicate", "true");
        }
        map.put("position",adTypeName(holder.getAdType(88)) + "_display");
        MobclickAgent.onEvent(context, event,map);
        reportAdEventInternal(holder,"_display");
    }

    public static void reportClickEvent(AdHolder holder){//点击广告
        // Click events carry no duplicate flag; otherwise they match the display event, with the
        // "_click" suffix.
        String event =  adNetworkName(holder.getAdSource(2333).getPlatform()).toUpperCase() + "_total_event_count";

        HashMap<String,String> map = new HashMap<String,String>();
        map.put("country", locInfo.getCountry() + "_click");
        map.put("adevent", "_click");
        map.put("country_only", locInfo.getCountry());

        map.put("position",adTypeName(holder.getAdType(88)) + "_click");
        MobclickAgent.onEvent(context, event,map);
        reportAdEventInternal(holder,"_click");
    }

    public static void logClassEvent(Class<?> cz,String event, int count){

    }

    /**
     * Second event of each AdHolder report, keyed by ad type: adType 7 with suffix "_click" sends
     * "SPLASH_total_event_count" with source "admob_click" when the platform is 3.
     */
    private static void reportAdEventInternal(AdHolder holder,String suffix){
        String event =  adTypeName(holder.getAdType(88)).toUpperCase() + "_total_event_count";
        Logger.error(TAG, event);
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("country", locInfo.getCountry() + suffix);
        map.put("adevent", suffix);
        map.put("country_only", locInfo.getCountry());
        map.put("source",adNetworkName(holder.getAdSource(2333).getPlatform()) + suffix);
        MobclickAgent.onEvent(context, event,map);
    }
    //========================================================================================

    // 广告大类别
    public static String adTypeName(int _adType) {
        String adTypeString = "unknown";
        switch (_adType) {
            case 48:
                adTypeString = "finish";
                break;
            case 49:
                adTypeString = "finish_int";
                break;
            case 1:
                adTypeString = "apkclean";
                break;
            case 23:
                adTypeString = "weather";
                break;
            case 10:
                adTypeString = "phone";
                break;
            case 11:
                adTypeString = "sms";
                break;
            case 12:
                adTypeString = "wifi";
                break;
            case 26:
                adTypeString = "sms_int";
                break;
            case 25:
                adTypeString = "phone_int";
                break;
            case 30:
                adTypeString = "video";
                break;
            case 31:
                adTypeString = "video_int";
                break;
            case 32:
                adTypeString = "camera";
                break;
            case 33:
                adTypeString = "camera_int";
                break;
            case 44:
                adTypeString = "screenshot";
                break;
            case 45:
                adTypeString = "screenshot_int";
                break;
            case 46:
                adTypeString = "charge";
                break;
            case 47:
                adTypeString = "charge_int";
                break;
            case 2:
                adTypeString = "unlock";
                break;
            case 3:
                adTypeString = "lock";
                break;
            case 4:
                adTypeString = "lock_msg";
                break;
            case 9:
                adTypeString = "other_enter";
                break;
            case 5:
                adTypeString = "notification";
                break;
            case 6:
                adTypeString = "other_exit";
                break;
            case 8:
                adTypeString = "appclick";
                break;
            case 7:
                adTypeString = "splash";
                break;
            case 50:
                adTypeString = "apkclean_finish";
                break;
            case 51:
                adTypeString = "apkclean_finish_int";
                break;
            case 24:
                adTypeString = "weather_close";
                break;
            case 27:
                adTypeString = "wifi_int";
                break;
            case 34:
                adTypeString = "splash_bottom";
                break;
            case 35:
                adTypeString = "statistic_bottom";
                break;
            case 36:
                adTypeString = "freeapp_nav_bottom";
                break;
            case 37:
                adTypeString = "freeapp_bottom";
                break;
            case 38:
                adTypeString = "settings_bottom";
                break;
            default:
                adTypeString = "unknown";
        }
        return adTypeString;
    }

    //平台类别
    public static String adNetworkName(int _adNetwork) {
        String adNetworkString = "unknown";
        switch (_adNetwork) {
            case 2:
                adNetworkString = "fb";
                break;
            case 3:
                adNetworkString = "admob";
                break;
            case 8:
                adNetworkString = "fb2";
                break;
            case 9:
                adNetworkString = "admob2";
                break;
            case 11:
                adNetworkString = "adx";
                break;
            case 12:
                adNetworkString = "fb3";
                break;
            case 13:
                adNetworkString = "adx2";
                break;
            case 14:
                adNetworkString = "mopub";
                break;
            case 15:
                adNetworkString = "appnext";
                break;
            case 0:
                adNetworkString = "none";
                break;
            default:
                adNetworkString = "unknown";
        }
        return adNetworkString;
    }

    //大小类别
    public static String adSizeName(int _adSize) {
        String adSizeString = "unknown";
        switch (_adSize) {
            case 1:
                adSizeString = "banner";
                break;
            case 2:
                adSizeString = "bigbanner";
                break;
            case 3:
                adSizeString = "native";
                break;
            case 4:
                adSizeString = "int";
                break;
            default:
                adSizeString = "unknown";
        }
        return adSizeString;
    }

}
