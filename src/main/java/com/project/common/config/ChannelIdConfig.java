/*
 * Holds channel id strings; LIVE_CHANNEL_ID copies Config's value once, when this class loads.
 */
package com.project.common.config;

public class ChannelIdConfig {
    public static String STAR_VIDEO_CHANNEL_ID = "2O19";//星投点播频道Id
    public static final String VIDEO_CHANNEL_ID = "101";//点播频道Id
    public static String LIVE_CHANNEL_ID = Config.LIVE_CHANNEL_ID;

}
