/*
 * Reports one analytics event for an article shown in the player. The shorter overloads pass null
 * for the extras, and the full form fills defaults. Data that is not an ArticleBean, including
 * null, is ignored.
 */
package com.core.lib_player.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.torvavel.news.analytics.Analytics;

import com.core.lib_common.bean.bizcore.ArticleBean;

public class PlayerAnalyUtils {

    public static void analy(@NonNull Context context, @NonNull String gsKey, Object data) {
        analy(context, gsKey, data, null, null, null);
    }

    /**
     * The fourth argument is sent as the event content.
     */
    public static void analy(@NonNull Context context, @NonNull String gsKey, Object data, String event) {
        analy(context, gsKey,data,event,null,null);
    }

    public static void analy(@NonNull Context context, @NonNull String gsKey, Object data, String content, String pageName, String objectType) {
        // Empty or null extras fall back to the vertical full-screen page and object type C21.
        if (TextUtils.isEmpty(pageName)) {
            pageName = "竖屏全屏播放页";
        }
        if (TextUtils.isEmpty(objectType)) {
            objectType = "C21";
        }
        if (data instanceof ArticleBean) {

            ArticleBean articleBean = (ArticleBean) data;
            String docTitle;
            //标题单独处理
            if (TextUtils.isEmpty(articleBean.getDoc_title())) {
                docTitle = articleBean.getList_title();
            } else {
                docTitle = articleBean.getDoc_title();
            }

            Analytics analytics = Analytics.create(context, gsKey, pageName, false)
                .setObjectId(articleBean.getId() + "")
                .setArticleId(articleBean.getId() + "")
                .setObjectName(docTitle)
                .setUrl(articleBean.getUrl())
                .setChannelId(articleBean.getChannel_id())
                .setChannelName(articleBean.getChannel_name())
                .setAuthor(articleBean.getAuthor())
                .setObjectTypeCode(objectType).setContent(content)
                .build();

            analytics.report();

        }

    }
}
