package com.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrovel.core.utils.AppContextUtils;

/**
 * The app settings of the core module, kept in the shared preferences file "core_setting": the
 * server environment (host, https, passport), first-start and intro flags, the user's list, push
 * and recommendation choices.
 */
public class SettingManager {

    private static final SettingManager INSTANCE = new SettingManager();

    public static SettingManager get() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return AppContextUtils.getApp().getSharedPreferences("core_setting", Context.MODE_PRIVATE);
    }

    private boolean bool(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    private void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    // --- environment ---

    /** The API host; the online host unless one was chosen. */
    public String getHost() {
        return sp().getString("host", AppContextUtils.getString(R.string.env_host_online));
    }

    public void setHost(String host) {
        sp().edit().putString("host", host).apply();
    }

    public boolean isOpenHttps() {
        return bool("open_https", true);
    }

    public void setOpenHttps(boolean open) {
        put("open_https", open);
    }

    /** "host#clientId" of the account service. */
    public String getPassport() {
        return sp().getString("passport", AppContextUtils.getString(R.string.passport_online));
    }

    public void setPassport(String passport) {
        sp().edit().putString("passport", passport).apply();
    }

    // --- start ---

    public boolean isFirstStart() {
        return bool("first_start", true);
    }

    public void setFirstStartState() {
        put("first_start", false);
    }

    public boolean isShowIntro() {
        return bool("show_intro", false);
    }

    public void setShowIntro() {
        put("show_intro", true);
    }

    public boolean isUploadLoginInfo() {
        return bool("upload_login_info", false);
    }

    public void setUploadLoginInfo() {
        put("upload_login_info", true);
    }

    public long getStartAppTime() {
        return sp().getLong("start_app_time", 0);
    }

    public void setStartAppTime(long time) {
        sp().edit().putLong("start_app_time", time).apply();
    }


    public void setLastStartAppTime(long time) {
        sp().edit().putLong("last_start_app_time", time).apply();
    }

    /** When the user last read the message centre (ms); 0 when never. */
    public long getLatestReadingMessageTime() {
        return sp().getLong("latest_reading_message_time", 0);
    }


    // --- user's choices ---

    public boolean isSettingRecommendOpen() {
        return bool("setting_recommend_open", true);
    }

    public void setSettingRecommendOpen(boolean open) {
        put("setting_recommend_open", open);
    }

    public boolean isUserSpecialRecommend() {
        return bool("user_special_recommend", true);
    }

    public void setUserSpecialRecommend(boolean open) {
        put("user_special_recommend", open);
    }

    public String getClearTime() {
        return sp().getString("clear_cache_time", "");
    }

    public void setClearCacheTime(String time) {
        sp().edit().putString("clear_cache_time", time).apply();
    }

    public boolean isAutoPlayListVideoInWifi() {
        return bool("auto_play_wifi", true);
    }

    public void setAutoPlayListVideoInWifi(boolean auto) {
        put("auto_play_wifi", auto);
    }

    public boolean isOpenDailyHotspot() {
        return bool("push_daily_hotspot", true);
    }

    public void switchDailyHotspot(boolean open) {
        put("push_daily_hotspot", open);
    }

    public boolean isOpenPushLocalNews() {
        return bool("push_local_news", true);
    }

    public void switchPushLocalNews(boolean open) {
        put("push_local_news", open);
    }

    public boolean isOpenActivityMessages() {
        return bool("push_activity_messages", true);
    }

    public void switchActivityMessages(boolean open) {
        put("push_activity_messages", open);
    }

    /** Whether the user agreed to the red-packet terms. */
    public boolean getRedPacketLicenseAgreed() {
        return bool("red_packet_license_agreed", false);
    }


    /** The JSON of the user's recommendation choices; "" when none. */
    public String getRecommendSelect() {
        return sp().getString("recommend_select", "");
    }

    public void setRecommendSelect(String json) {
        sp().edit().putString("recommend_select", json).apply();
    }

    /** 0 not asked yet, 1 refused, 2 accepted personal recommendation. */
    public int getRecommendState() {
        return sp().getInt("recommend_state", 0);
    }


    /** 0 while the user never turned personal recommendation off again. */
    public int getCancelRecommendState() {
        return sp().getInt("cancel_recommend_state", 0);
    }

}
