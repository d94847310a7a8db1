/*
 * Forwards a page-view record to the PassParameter analytics call after checking the inputs, and
 * logs the values first.
 */
package com.project.common.behavioranalysis;

import android.text.TextUtils;

import com.project.common.http.util.LogUtil;

import phpstat.appdataanalysis.entity.PassParameter;

public class AnalysisUtils {

    /**
     * @param actName     uri,有值传入
     * @param title       标题,有值传入
     * @param nodeId      栏目id,有值传入
     * @param contentId   稿件id,有值传入
     * @param editor      编辑，随便传
     * @param publishTime 发稿时间，随便传
     */
    public static void setAppPageName(String actName, String title, String nodeId, String contentId, String editor, String publishTime) {

        // Records nothing unless both actName and title are non-empty; the other four arguments
        // may be empty or null.
        if (!TextUtils.isEmpty(actName) && !TextUtils.isEmpty(title)) {

            // Keeps publishTime only when it is empty or contains a dash, so a value such as
            // "12345" is sent as "".
            if (TextUtils.isEmpty(publishTime) || publishTime.contains("-")) {

            } else {
                publishTime = "";
            }

            LogUtil.e("数据统计------》", String.format("actName:%s;title:%s;nodeId:%s;contentId:%s;editor:%s;publishTime:%s",
                    actName, title, nodeId, contentId, editor, publishTime));

            try {
                // Any exception from the analytics call is swallowed, so a tracking failure does
                // not reach the caller.
                PassParameter.setAppPageName(actName, title, nodeId, contentId,
                        editor, publishTime);
            } catch (Exception e) {
            }
        }
    }
}
