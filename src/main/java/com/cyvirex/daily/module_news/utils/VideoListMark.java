package com.cyvirex.daily.module_news.utils;

import android.text.TextUtils;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks the videos of the articles a list received, in their order, so that the player knows the
 * list's videos.
 */
public class VideoListMark {

    private static final VideoListMark INSTANCE = new VideoListMark();

    private final List<ArticleBean> videos = new ArrayList<>();

    public static VideoListMark getInstance() {
        return INSTANCE;
    }

    public void mark(List<ArticleBean> articles) {
        if (articles == null) return;
        for (ArticleBean article : articles) {
            if (article != null && !TextUtils.isEmpty(article.getVideo_url()) && !videos.contains(article)) {
                videos.add(article);
            }
        }
    }
}
