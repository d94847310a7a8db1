package com.core.lib_common.utils;

import android.content.Context;
import android.view.View;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

import com.core.lib_common.bean.bizcore.ArticleBean;

/**
 * The analytics events that list rows report about an article: 200007 (opened from a list), 210012
 * (its tag tapped) and A0030 (its link copied).
 */
public class AnalyticsUtils {

    /** 列表点击新闻: an article opened from a list; {@code video}: through its video. */
    public static void analy200007(Context context, boolean video, ArticleBean article) {
        analy200007(context, video, false, article);
    }

    /** As above; a robot page reports its own page type and no list ids. */
    public static void analy200007(Context context, boolean video, boolean robotPage, ArticleBean article) {
        if (context == null || article == null) return;
        articleEvent(context, "200007", robotPage ? "机器人资讯页" : "列表页", article, robotPage)
                .setEventName(video ? "视频新闻列表点击" : "新闻列表点击")
                .build().report();
    }

    /** 点击推荐位标签: the recommend widget's front tag tapped. */
    public static void analy210012(ArticleBean article, String pageType, View view) {
        if (view == null || article == null) return;
        Analytics.AnalyticsBuilder builder = articleEvent(view.getContext(), "210012", pageType, article, false)
                .setEventName("点击推荐位标签");
        if (article.getRecommend_widget() != null) {
            builder.setRecommendContentId(article.getRecommend_widget().getId())
                    .setRecommendContentName(article.getRecommend_widget().getTitle());
        }
        builder.build().report();
    }

    /** 复制链接: the article's link copied from the share panel. */
    public static void analyA0030(View view, ArticleBean article) {
        analyA0030(view, article, false);
    }

    public static void analyA0030(View view, ArticleBean article, boolean robotPage) {
        if (view == null || article == null) return;
        articleEvent(view.getContext(), "A0030", robotPage ? "机器人资讯页" : "列表页", article, robotPage)
                .setEventName("复制链接")
                .build().report();
    }

    private static Analytics.AnalyticsBuilder articleEvent(Context context, String event, String pageType,
                                                           ArticleBean article, boolean robotPage) {
        return new Analytics.AnalyticsBuilder(context, event, "", false)
                .setPageType(pageType)
                .setObjectId(robotPage ? "" : article.getMlf_id())
                .setSelfObjectId(article.getId())
                .setObjectName(article.getDoc_title())
                .setObjectType(ObjectType.C01)
                .setClassifyName(article.getChannel_name())
                .setChannelId(article.getChannel_id())
                .setColumnId(article.getColumn_id())
                .setColumnName(article.getColumn_name())
                .setLinkUrl(article.getUrl());
    }
}
