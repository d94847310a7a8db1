/*
 * Holds app-wide values. Three are mutable public statics, shared and changed by any code that
 * touches them.
 */
package com.project.common.constant;

/**
 * 描述： app相关常量
 */
public class AppConstant {
    public static int currentIndex = 0;

    public static boolean isRunning = false;
    /**
     * comment规定
     */
    public static final int REQUEST_COMMENT_SIZE = 15;

    /**
     * 是否在主界面运行 true在主界面
     */
    public static boolean isMainAdData=false;
}
