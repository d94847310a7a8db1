/*
 * Decides whether a video frame should be cropped to fill the screen. It compares the video's
 * width-to-height ratio with a window around the screen's ratio.
 */
package com.core.lib_player.utils;

import android.app.Activity;

import com.selrovel.core.utils.AppContextUtils;

public class ImageUtils {
    /**
     * 判断是否需要裁剪View
     * 视频宽高比在屏幕宽高比附近的可裁剪范围内时，图片需要裁剪拉伸
     * @param videoW 视频宽度
     * @param videoH 视频高度
     */
    public static boolean shouldCropView(int videoW, int videoH, Activity activity) {
        // 视频分辨率
        float videoPixel = (float) videoW * 1.0f / videoH;
        // 屏幕宽
        int screenWidth = AppContextUtils.getScreenWidth(activity);
        // 屏幕高
        int screenHeight = AppContextUtils.getScreenHeight(activity);
        // 屏幕分辨率
        float screenPixel = (float) screenWidth * 1.0f / screenHeight;
        // 视频最大可裁剪高度，屏幕高度的20%
        float maxCropVideoHeight = screenHeight - 0.2f * screenHeight;
        // 最大可裁剪分辨率
        float maxCropPixel = (float) screenWidth * 1.0f / maxCropVideoHeight;
        // 视频最大可裁剪宽度，屏幕宽度的10%
        float maxCropScreenWidth = (float) screenWidth - 0.1f * screenWidth;
        // 视频最大可裁剪宽度下的分辨率
        float minCropPixel = maxCropScreenWidth * 1.0f / screenHeight;
        // 在最大可裁剪范围内
        if ((videoPixel <= screenPixel) && (videoPixel >= minCropPixel)) {
            return true;
        } else if ((videoPixel >= screenPixel) && (videoPixel <= maxCropPixel)) {
            return true;
        } else {
            return false;
        }
    }
}
