/*
 * Holds the fixed default shop home address used when no configured address exists.
 */
package com.project.module_mine.user.youzan.config;

public class YouZanConfig {
    /**
     * 有赞 数据
     */
    public static final String KEY_URL = "https://shop.example/wscshop/showcase/homepage?kdt_id=YOUR_KDT_ID";   //地址
}
