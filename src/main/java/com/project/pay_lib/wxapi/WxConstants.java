/*
 * Holds the WeChat application ID as a public static constant.
 */
package com.project.pay_lib.wxapi;

/**
 * 微信支持常量参数
 */

public class WxConstants {

    public static final String APP_ID = "YOUR_WX_APP_ID";
}
