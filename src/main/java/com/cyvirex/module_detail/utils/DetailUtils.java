package com.cyvirex.module_detail.utils;

import android.text.TextUtils;

import com.core.lib_common.db.dao.ReadNewsDaoHelper;

/**
 * Helpers of the detail pages.
 */
public class DetailUtils {

    /** Marks the article as read, so the lists show it as read. */
    public static void recordRead(String articleId) {
        if (TextUtils.isEmpty(articleId)) return;
        try {
            ReadNewsDaoHelper.addAlreadyRead(Long.parseLong(articleId));
        } catch (NumberFormatException ignored) {
            // not an article of the lists
        }
    }

    /** The article was shown: it counts as read. */
    public static void onArticleShown(String articleId) {
        recordRead(articleId);
    }
}
