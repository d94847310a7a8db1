package com.cyvirex.daily.module_news.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.utils.nav.Nav;

/**
 * Opens an article of a list: its link ({@link ArticleBean#getUrl()}) goes through {@link Nav} to
 * the screen that declares it.
 */
public class NewsJumpUtils {

    /** The recommend-content page of the home module, started by class name. */
    private static final String RECOMMEND_CONTENT_ACTIVITY =
            "com.cyvirex.daily.module_home.ui.activity.ContentRecommendNewsActivity";

    public static boolean jump(Context context, ArticleBean article) {
        return openArticleFromContext(context, article);
    }

    public static boolean jumpToDetail(Context context, ArticleBean article) {
        return openArticleFromContext(context, article);
    }

    public static boolean jumpToDetail(Fragment fragment, ArticleBean article) {
        return openArticleFromFragment(fragment, article);
    }

    public static boolean openArticleFromContext(Context context, ArticleBean article) {
        if (context == null || article == null) return false;
        return Nav.with(context).to(article.getUrl());
    }

    public static boolean openArticleFromFragment(Fragment fragment, ArticleBean article) {
        if (fragment == null || article == null) return false;
        return Nav.with(fragment).to(article.getUrl());
    }

    /**
     * Opens the recommend-content page with the widget's article ({@code data}) and the entry it was
     * opened from ({@code jumpId}).
     */
    public static void openRecommendContent(Context context, int jumpId, ArticleBean article) {
        if (context == null || article == null) return;
        Bundle bundle = new Bundle();
        bundle.putInt("jumpId", jumpId);
        bundle.putSerializable("data", article);
        Intent intent = new Intent().setClassName(context, RECOMMEND_CONTENT_ACTIVITY).putExtras(bundle);
        context.startActivity(intent);
    }
}
