package com.project.module_mine.user.newspaper.config;

/**
 *
 * 数字报配置信息
 *
 */

public class DigitalNewsConfig {

    /** 订阅方式 */
    public static final String SUBSCRIBE_PATH= "http://news.example/dingbaofangshi.htm";

}
