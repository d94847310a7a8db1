/*
 * Times each play of the article's video by wall clock and reports it as A0035 when play pauses or
 * ends. onPlayStart stamps the start. report sends once and resets the stamp, so a pause followed
 * by an end sends one event.
 */
package com.cyvirex.module_detail.callback;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_player.interfaces.PlayAnalyCallBack;
import com.selrovel.core.utils.AppContextUtils;

/**
 * The statistics of a detail page's video: when it starts, and how long it played when it pauses or
 * ends (A0035, the play duration in seconds).
 */
public class PlayAnalyCallback implements PlayAnalyCallBack {

    private final ArticleBean article;
    private long startedAt;

    public PlayAnalyCallback(ArticleBean article) {
        this.article = article;
    }

    @Override
    public void onPlayStart() {
        startedAt = System.currentTimeMillis();
    }

    @Override
    public void onPlayPause(long positionMs) {
        report();
    }

    @Override
    public void onPlayEnd(long durationMs) {
        report();
    }

    private void report() {
        // Zero means no start since the last report; a null article sends nothing.
        if (startedAt == 0 || article == null) return;
        // Wall time, not positionMs or durationMs; after division 95,400 ms is sent as 95.
        long played = System.currentTimeMillis() - startedAt;
        startedAt = 0;
        Analytics.create(AppContextUtils.getContext(), "A0035", "新闻详情页", false)
                .setEventName("视频播放时长")
                .setArticleId(String.valueOf(article.getId()))
                .setObjectName(article.getDoc_title())
                .setUrl(article.getUrl())
                .setObjectType(ObjectType.C01)
                .setPlayDuration(played / 1000)
                .build()
                .report();
    }
}
