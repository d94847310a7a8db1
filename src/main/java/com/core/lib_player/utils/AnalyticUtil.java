/*
 * Static helpers that build one analytics event each and report it at once. Each helper fills an
 * Analytics builder from an ArticleBean or from fixed strings, then calls build and report. The
 * helpers share no state.
 */
package com.core.lib_player.utils;

import android.content.Context;
import android.view.View;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.selrovel.core.utils.AppContextUtils;

public class AnalyticUtil {

    /**竖屏全屏播放页复制链接埋点*/
    public static void analyA0030(View view, ArticleBean articleBean) {
        String to_column_code = articleBean.getChannel_id();
        String to_column_name = articleBean.getChannel_name();
        String title = articleBean.getList_title();
        String url = articleBean.getUrl();
        String objectId = String.valueOf(articleBean.getId());
        if (articleBean.getRecommend_widget() != null) {
            title = articleBean.getRecommend_widget().getTitle();
            url = articleBean.getRecommend_widget().getShare_url();
            objectId = String.valueOf(articleBean.getRecommend_widget().getId());
        }
        Analytics
                .create(view.getContext(), "A0030", "竖屏全屏播放页", false)
                .setEventName("点击复制链接")
                .setArticleId(articleBean.getId())
                .setMlfId(articleBean.getMlf_id())
                .setObjectId(articleBean.getMlf_id())
                .setObjectName(title)
                .setUrl(url)
                .setChannelId(to_column_code)
                .setChannelName(to_column_name)
                .setRecommendWidgetId(articleBean.getRecommend_widget() == null ? "" : objectId)
                .setRecommendWidgetTitle(articleBean.getRecommend_widget() == null ? "" : title)
                .setObjectTypeCode("C01")
                .build()
                .report();
    }
    /***
     * 开屏样式埋点
     *
     * @param stateTag 开屏样式
     */
    public static void appStartStyle(Context context, String stateTag) {
        // Passes null where the other helpers pass an event code, so only the alias and the start
        // style identify this event.
        new Analytics.AnalyticsBuilder(context, null, "AppStartStyle", false)
                .setAppStartStyle(stateTag)
                .build()
                .report();
    }

    public static void onClickShare() {
        // Uses fixed code, page and tab values, so callers pass nothing.
        new Analytics.AnalyticsBuilder(AppContextUtils.getContext(), "800018", "AppTabClick", false)
                .setEventName("点击分享")
                .setPageType("新闻详情页")
                .setTabName("分享")
                .build()
                .report();
    }

    /**
     * The caller supplies the event code and alias. The target channel is the article's own
     * channel.
     */
    public static void onSubscribe(ArticleBean articleBean, String event, String gsCode, String alia, String styleTag) {
        new Analytics.AnalyticsBuilder(AppContextUtils.getAppContext(), gsCode, alia, false)
                .setEventName(event)
                .setObjectType(ObjectType.C90)
                .setChannelId(articleBean.getChannel_id())
                .setChannelName(articleBean.getChannel_name())
                .setColumnName(articleBean.getColumn_name())
                .setColumnId(articleBean.getColumn_id()+"")
                .setTargetChannelName(articleBean.getChannel_name())
                .setTargetChannelId(articleBean.getChannel_id())
                .setColumnId(articleBean.getColumn_id()+"")
                .setColumnName(articleBean.getColumn_name())
                .setTargetUrl(articleBean.getUrl())
                .setPageType("新闻详情页")
                .setStyleTag(styleTag)
                .build()
                .report();
    }
}
