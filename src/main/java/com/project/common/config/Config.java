/*
 * Chooses between two sets of server base URLs and live-room ids, and writes them into URLUtil and
 * into this class's static fields. init decides the mode, reading the stored "URL_TEST_CONFIG"
 * flag only when isDebug is true and using online mode otherwise. updateUrl saves a new choice and
 * then reruns init.
 */
package com.project.common.config;

import com.project.common.base.MyApplication;
import com.project.common.http.util.URLUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;


public class Config {


    /**
     * 切换后台域名方式：打开/关闭isDebug 开关
     */
    public static boolean isDebug;

    public static boolean isOpenBugly = true;//是否开启bugly
    public static boolean isTestUrl;//测试环境 这里不用改
    public static boolean isOpenTrack = true;//是否开启日志采集
    public static boolean isPrint = true;//是否开启log
    public static String LIVE_CHANNEL_ID; // 直播ID
    public static String VR_CHANNEL_ID; // VR直播
    public static String MATCH_ID;

    /**
     * Created lazily by get on its first call; init and the mode methods are instance methods, so
     * callers reach them through get().
     */
    static Config config;

    public void init() {
        Logger.isDebug = isPrint;
        isTestUrl = false;
        // With isDebug false, isTestUrl is forced to false here, so updateUrl(true) still ends in
        // online mode.
        if (isDebug) {
            isTestUrl = SharePrefUtil.getBoolean(MyApplication.getInstance().getApplicationContext(), "URL_TEST_CONFIG", false);
        }
        /**
         * 切换这里
         */
        if (isTestUrl) {
            debugMode();
        } else {
            onlineMode();
        }
    }

    public static Config get() {
        if (config == null) {
            config = new Config();
        }
        return config;
    }

    /**
     * 测试环境
     */
    public void debugMode() {
        // Only the URLUtil fields and the static ids change. Values that other classes copied when
        // they loaded, such as the Constants URLs and ChannelIdConfig.LIVE_CHANNEL_ID, keep their
        // old contents.
        URLUtil.getInstance().SERVER_URL = "https://backend.example/oldapi/qlwb/";

        URLUtil.getInstance().SERVER_URL_MICROS = "https://backend.example/";
        URLUtil.getInstance().SERVER_FONT_URL = URLUtil.SERVER_FONT_URL_TEST;

        /**测试视界直播间  - VR / 机位**/
        LIVE_CHANNEL_ID = "1432";
        VR_CHANNEL_ID = "2073";
        MATCH_ID = "5312";
    }

    /**
     * 正式环境
     */
    public void onlineMode() {

      
        URLUtil.getInstance().SERVER_URL = "https://deployment.example/oldapi/qlwb/";
        URLUtil.getInstance().SERVER_URL_MICROS = "https://deployment.example/";

        URLUtil.getInstance().SERVER_FONT_URL = URLUtil.SERVER_FONT_URL_ONLINE;
        /**正式视界直播间  - VR / 机位**/
        LIVE_CHANNEL_ID = "1432";
        // These ids match the test values set in debugMode.
        VR_CHANNEL_ID = "2073";
        MATCH_ID = "5312";
    }

    public void updateUrl(boolean isTest) {
        Config.isTestUrl = isTest;
        SharePrefUtil.saveBoolean(MyApplication.getInstance().getApplicationContext(), "URL_TEST_CONFIG", isTest);
        init();
    }


}
