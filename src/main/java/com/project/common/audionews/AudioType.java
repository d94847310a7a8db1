/*
 * Play-type keys that AudioMediaPlayer compares with MyApplication's play type to choose which
 * playlist advances.
 */
package com.project.common.audionews;

/**
 * 音频类型
 */
public class AudioType {
    public static String AUDIO_RECOM_TYPE = "audio_recom_list";    //推荐版块
    public static String AUDIO_NEWS_TYPE = "audio_news_list";      //资讯版块
    public static String AUDIO_ETC_TYPE = "audio_etc_list";
}
