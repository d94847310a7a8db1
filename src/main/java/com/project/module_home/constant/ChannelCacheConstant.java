/*
 * Cache key strings for channel data, each starting with the channel id it belongs to, such as 3
 * or 98.
 */
package com.project.module_home.constant;

public class ChannelCacheConstant {
    //首页推荐
    public static String SUBSCRIBE_MAINRANK = "3_MAINRANK";
    public static String SUBSCRIBE_CHANNEL_FOCUS = "3_FOCUS";
    public static String SUBSCRIBE_CHANNEL_RECOM = "3_RECOM";


    //爱动韩城
    public static String AIDONG_ID_LIST = "98_LIST";
    public static String AIDONG_ID_BANNER = "98_BANNER";



}
