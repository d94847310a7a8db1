/*
 * A lazily created singleton over the default SharedPreferences, with typed getters and setters
 * for app-level flags and values. Setters write with apply(), which updates the in-memory values
 * at once and saves to disk in the background, so a getter called right after already sees the new
 * value. Getters supply defaults when nothing is stored: 0 for the position, true for the
 * first-time flags, and a fixed date string.
 */
package com.project.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppSettingPref {


    private static final String LAUNCH_POSITION = "launch_position";
    private static final String MAIN_POP_DATE_HOME_PAGE = "main_pop_date";//首页第一次进入弹框的使用时间.

    private static final String APP_FIRST_START = "app_first_start";
    private static final String CREATE_FIRST_SHARE_IMAGE="create_first_share_image";
    private static final String SHARE_LONG_IMAGE ="create_first_share_long_image";

    private static AppSettingPref _instance;
    private SharedPreferences pref;

    private AppSettingPref()
    {

    }

    private AppSettingPref(Context paramContext)
    {
        pref = PreferenceManager.getDefaultSharedPreferences(paramContext);
    }

    public static AppSettingPref getAppSettingPref(Context paramContext)
    {
        // The first caller's context builds the instance, and contexts passed later are ignored.
        if (_instance == null) {
            _instance = new AppSettingPref(paramContext);
        }
        return _instance;
    }

    public void setLaunchPosition(int position) {
        pref.edit().putInt(LAUNCH_POSITION, position).apply();
    }

    public int getLaunchPosition() {
        return pref.getInt(LAUNCH_POSITION, 0);
    }


    public void setSaveMainPopDate(String popDate) {
        pref.edit().putString(MAIN_POP_DATE_HOME_PAGE, popDate).apply();
    }

    public String getSaveMainPopDate() {
        return pref.getString(MAIN_POP_DATE_HOME_PAGE, "2017-01-01");
    }

    public boolean getAppFirstStart() {
        // Returns true until setAppFirstStart(false) is called, so a fresh install reports a first
        // start.
        return pref.getBoolean(APP_FIRST_START, true);
    }

    public void setAppFirstStart(boolean appFirstStart) {
        pref.edit().putBoolean(APP_FIRST_START, appFirstStart).apply();
    }


    //是否第一次生成分享图片
    public boolean getFirstCreateShareImg() {
        return pref.getBoolean(CREATE_FIRST_SHARE_IMAGE, true);
    }

    public void setFirstCreateShareImg(boolean firstCreateShareImg) {
        pref.edit().putBoolean(CREATE_FIRST_SHARE_IMAGE, firstCreateShareImg).apply();
    }

    /**
     * Both share-image flags default to true and use separate keys, so each tracks its own first
     * time.
     */
    public boolean getFirstShareLongImg() {
        return pref.getBoolean(SHARE_LONG_IMAGE, true);
    }

    public void setFirstShareLongImg(boolean firstShareLongImg){
        pref.edit().putBoolean(SHARE_LONG_IMAGE,firstShareLongImg).apply();
    }
}
