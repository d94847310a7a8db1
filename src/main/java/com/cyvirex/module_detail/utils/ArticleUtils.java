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
}
