package com.cyvirex.module_detail.utils;

import com.core.lib_common.bean.bizcore.ArticleBean;

/**
 * Helpers on an article of the detail pages.
 */
public class ArticleUtils {

    /** Whether the article's video is a vertical one. */
    public static boolean isVertical(ArticleBean article) {
        return article != null && article.vertical_video;
    }

    /**
     * The like count the server gave in text, one higher: a plain number grows by one ("41" gives
     * "42"); a count already shortened (1.2万) or none stays as it is.
     */
    public static String increaseLikeCount(String likeCount) {
        if (likeCount == null || !likeCount.matches("\\d{1,9}")) return likeCount;
        return String.valueOf(Long.parseLong(likeCount) + 1);
    }
}
