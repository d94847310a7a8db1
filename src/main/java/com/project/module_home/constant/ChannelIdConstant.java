/*
 * Channel id strings for the home module. Most are fixed literals. VR_CHANNEL_ID and MATCH_ID are
 * copied from Config when the class first loads and are not final, so later code may reassign
 * them.
 */
package com.project.module_home.constant;

import com.project.common.config.Config;

public class ChannelIdConstant {

    public static final String CITY_ID = "2";
    public static final String SUBSCRIBE_CHANNEL_ID = "3";
    public static final String TUIJIAN_ID = "5";
    public static final String EXCELLENT_HOUSE_CHANNEL_ID = "7018";//好房子频道
    public static final String VOICE_CHANNEL_ID = "5311";//140声音频道id
    public static final String AIDONG_ID = "98";//爱动韩城
    public static final String PUBLIC_WELFARE_ID = "3565";
    public static final String THINK_TANK_CHANNEL_ID = "4340";//热议韩城智囊团
    /**
     * Read from Config once, at class initialization.
     */
    public static String VR_CHANNEL_ID = Config.VR_CHANNEL_ID;
    public static final String HEALTH_CHANNEL_ID = "102";//健康韩城
    public static String MATCH_ID = Config.MATCH_ID;
    public static final String HOT_ID = "7";
    public static final String LIFE_CIRCLE_ID = "29";//生活圈

    public static final String HEAD_LINE_ID = "0";//头条

}
