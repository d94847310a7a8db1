package com.cyvirex.daily.module_news.ui.holder.articlelist.base;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * An article row that acts while it is on screen: the adapter tells it when its view is attached
 * to or detached from the window ({@link #onViewAttachedToWindow()},
 * {@link #onViewDetachedFromWindow()}).
 */
public abstract class ArticleVisibleHolder extends SuperNewsHolder {

    /** 是否机器人资讯页 (the robot news page reports its own page type) */
    protected boolean isRobotPage;

    public ArticleVisibleHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId);
    }

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }
}
