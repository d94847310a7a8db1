package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

/**
 * 专题/报纸原文: the special's big picture with its title.
 */
public class NewsSpecialHolder extends NewsLargeImageHolder {

    public NewsSpecialHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void bindView() {
        super.bindView();
        bindDocTitle(tvTitle, true);
    }
}
