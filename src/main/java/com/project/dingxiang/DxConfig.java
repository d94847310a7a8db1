package com.project.dingxiang;

/**
 * 顶象无感验证的应用配置
 */
public class DxConfig {
    /**
     * 顶象控制台分配的应用 AppID，由发布配置填入
     */
    public static final String APPID = "YOUR_DX_APPID";
}
