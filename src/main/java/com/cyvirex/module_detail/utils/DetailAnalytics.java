package com.cyvirex.module_detail.utils;

import android.content.Context;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.selrovel.core.utils.AppContextUtils;

/**
 * The analytics events of the detail pages.
 */
public class DetailAnalytics {

    private static final DetailAnalytics INSTANCE = new DetailAnalytics();

    public static DetailAnalytics getInstance() {
        return INSTANCE;
    }

    public static DetailAnalytics get() {
        return INSTANCE;
    }

    private static Analytics.AnalyticsBuilder article(Analytics.AnalyticsBuilder builder, ArticleBean article) {
        if (article == null) return builder;
        return builder.setArticleId(String.valueOf(article.getId()))
                .setMlfId(article.getMlf_id())
                .setObjectName(article.getList_title())
                .setUrl(article.getUrl())
                .setChannelId(article.getChannel_id())
                .setChannelName(article.getChannel_name())
                .setObjectType(ObjectType.C01);
    }

    /** The time the reader stays on the article (the page opens when it is built, closes when sent). */
    public Analytics.AnalyticsBuilder pageStayTime(DraftDetailBean detailBean) {
        return article(Analytics.create(AppContextUtils.getContext(), "A0010", "新闻详情页", true)
                .setEventName("新闻详情页停留时长"), detailBean == null ? null : detailBean.getArticle());
    }

    /** A tap on the comment count of the bottom bar. */
    public void ClickInCommentList(DraftDetailBean detailBean) {
        article(Analytics.create(AppContextUtils.getContext(), "800004", "新闻详情页", false)
                .setEventName("点击评论，进入评论列表"), detailBean == null ? null : detailBean.getArticle())
                .build()
                .report();
    }

    /** A tap on an article of a special's list. */
    public void SpecialMoreClickSpecialItem(ArticleBean articleBean) {
        article(Analytics.create(AppContextUtils.getContext(), "200007", "专题详情页", false)
                .setEventName("专题详情页稿件点击"), articleBean)
                .build()
                .report();
    }

    /** The back button of a detail page. */
    public void ClickBack(DraftDetailBean detailBean) {
        article(Analytics.create(AppContextUtils.getContext(), "800001", "新闻详情页", false)
                .setEventName("点击返回"), detailBean == null ? null : detailBean.getArticle())
                .build()
                .report();
    }

    /** The "more" control of a detail page's player. */
    public void ClickMoreIcon(DraftDetailBean detailBean) {
        article(Analytics.create(AppContextUtils.getContext(), "800005", "新闻详情页", false)
                .setEventName("点击更多"), detailBean == null ? null : detailBean.getArticle())
                .build()
                .report();
    }

    /** The time the reader stays in the app's main page (it opens when built, closes when sent). */
    public Analytics.AnalyticsBuilder mainPageStayTime(Context context) {
        return Analytics.create(context, "A0010", "APP首页", true)
                .setEventName("APP首页停留时长");
    }

    /** A tap on an article of a list. */
    public void trackClick(ArticleBean articleBean) {
        article(Analytics.create(AppContextUtils.getContext(), "200007", "专题详情页", false)
                .setEventName("稿件点击"), articleBean)
                .build()
                .report();
    }

    private static void click(String event, String name, DraftDetailBean detailBean) {
        article(Analytics.create(AppContextUtils.getContext(), event, "新闻详情页", false)
                .setEventName(name), detailBean == null ? null : detailBean.getArticle())
                .build()
                .report();
    }

    /** The collect button (or the share menu's collect item). */
    public void ClickCollect(DraftDetailBean detailBean) {
        click("A0024", "点击收藏", detailBean);
    }

    /** The comment box of the bottom bar. */
    public void ClickCommentBox(DraftDetailBean detailBean) {
        click("800002", "点击评论输入框", detailBean);
    }

    /** The share menu's copy-link item. */
    public void ClickCopyLink(DraftDetailBean detailBean) {
        click("A0030", "点击复制链接", detailBean);
    }

    /** The share (more) button. */
    public void ClickShare(DraftDetailBean detailBean) {
        click("800018", "点击分享", detailBean);
    }

    /** The like button. */
    public void ClickPriseIcon(DraftDetailBean detailBean) {
        click("A0021", "点击点赞", detailBean);
    }

    /** The event sent when a comment of the article is posted (a reply when isReply). */
    public Analytics CreateCommentAnalytics(ArticleBean article, boolean isReply) {
        return article(Analytics.create(AppContextUtils.getContext(), "A0023", "新闻详情页", false)
                .setEventName(isReply ? "回复评论" : "发表评论"), article)
                .build();
    }
}
