/*
 * Holds shared int codes, preference and cache key strings, and city channel JSON. The codes are
 * plain constants compared by value, and several small ranges overlap, such as LOGIN through
 * FORGETPWD (0 to 2) and ABOUT through BIND_MOBILE (1 to 3).
 */
package com.project.common.config;

public class CommonParams {
    /**
     * 10 and 11 sit below the 100 to 103 tab-switch codes, so the two groups do not collide.
     */
    public static final int CHANNEL_EDIT_RESULT = 10;//添加频道
    public static final int LABEL_EDIT_RESULT = 11;//添加订阅

    /**
     * 从首页标签“快讯”点击切换到标签“政要”
     */
    public static final int CHANGE_TO_TAB_POLITICS = 100;

    /**
     * 从首页标签“快讯”点击切换到标签“视界”
     */
    public static final int CHANGE_TO_TAB_VIDEO_LIVING = 101;

    /**
     * 从政要主页切换到首页标签“个人中心”
     */
    public static final int CHANGE_TO_TOP_TAB_USER = 102;
    /**
     * 从C端切换到B端，某个“Tab”的状态栏考虑切黑
     *
     *
     */
    public static final int CHANGE_NEW_MESSAGE_TIP = 103;

    public static final String CHANNEL_CACHE_KEY = "channel_cache";//管理订阅
    public static final String SUGGEST_TOPIC_CACHE_KEY = "suggest_topic_cache";//订阅列表
    public static final String CHANNEL_CACHE_KEY_TUIJIAN = "channel_cache_tuijian";//首页频道顺序

    public static final int LOGIN = 0;
    public static final int REGISTER = 1;
    public static final int FORGETPWD = 2;
    /**
     * ABOUT and FEEDBACK reuse 1 and 2 from REGISTER and FORGETPWD, so these codes are only
     * distinct within their own group.
     */
    public static final int ABOUT = 1;
    public static final int FEEDBACK = 2;
    public static final int BIND_MOBILE = 3;
    public static final String ACTIVITY_PARAM = "ActivityId";
    public static final String SECONDOPEN = "SecondOpen";
    public static final String DESCRIPTOR = "cn.pelvovan.zonglan";
    public static final String RUSH_TYPE = "Rush Type";//首次刷新标记
    public static final String FIRSTOPEN = "FirstOpen";//第一次启动APP
    public static final String FIRSTOPENV7 = "FirstOpenV7";//第一次启动APP
    public static final String KEY = "YOUR_KEY";
    public static final String FIRST_LOAD_CHANNEL = "FirstLoadChannel";
    public static final String CANCEL_UPDATE = "CancelUpdate";
    public static final String FIRST_INSTALL = "FirstInstall";
    public static final String PULL_DOWN_CHANNELS = "Pull down channels";//存储栏目id
    public static final String PULL_DOWN_PREFERENCE = "Pull down";//存储栏目id
    public static final String FIRST_PULL_DOWN = "FirstPullDown";
    /**
     * 5 × 60 × 60 × 1000 = 18,000,000 ms, which is five hours and well inside the int range.
     */
    public static final int HEART_BEAT_TIME = 5*60*60*1000;//发送心跳包间隔 5小时
    /**
     * 是否定位过一次
     */
    public static final String IS_LOCATION = "is_location";
    /*快捷方式跳转*/
    public static final int QUICK_SERVICE_SKIP_BLIND_DATA = 14;/*盲选*/
    /**
     * Quick-service codes span 12 to 17 with blind data at 14, so they are not in declaration
     * order.
     */
    public static final int QUICK_SERVICE_SKIP_SUBSCRIBE = 12;/*订阅*/
    public static final int QUICK_SERVICE_SKIP_VOLUNTEER = 13;/*志愿者*/
    public static final int QUICK_SERVICE_SKIP_VOICE = 15;/*语音*/
    public static final int QUICK_SERVICE_SKIP_THINK_TANK = 16;/*智库*/
    public static final int QUICK_SERVICE_SKIP_LIFE_CIRCLE = 17;/*生活*/
    /*设置首页以及标签的key值*/
    public static final String CONFIG_PREF = "config_pref";
    /*引导页已经显示过一次标签*/
    public static final String FIRST_INTO_TAB = "first_into_tab";

    /**
     * A JSON array of 14 objects, each with string channelid and channelname fields; the ids run
     * 34, 35, then 56 to 68 with 66 absent.
     */
    public static final String CITY_TEMP = "[{\"channelid\":\"34\",\"channelname\":\"石家庄\"},{\"channelid\":\"35\",\"channelname\":\"唐山\"},{\"channelid\":\"56\",\"channelname\":\"秦皇岛\"},{\"channelid\":\"57\",\"channelname\":\"邯郸\"},{\"channelid\":\"58\",\"channelname\":\"邢台\"},{\"channelid\":\"59\",\"channelname\":\"保定\"},{\"channelid\":\"60\",\"channelname\":\"张家口\"},{\"channelid\":\"61\",\"channelname\":\"承德\"},{\"channelid\":\"62\",\"channelname\":\"沧州\"},{\"channelid\":\"63\",\"channelname\":\"廊坊\"},{\"channelid\":\"64\",\"channelname\":\"衡水\"},{\"channelid\":\"65\",\"channelname\":\"雄安新区\"},{\"channelid\":\"67\",\"channelname\":\"辛集\"},{\"channelid\":\"68\",\"channelname\":\"定州\"}]";

    /**
     * The same object as the first CITY_TEMP entry, with channelid "34".
     */
    public static final String CITY_DEFAULT = "{\"channelid\":\"34\",\"channelname\":\"石家庄\"}";

}
