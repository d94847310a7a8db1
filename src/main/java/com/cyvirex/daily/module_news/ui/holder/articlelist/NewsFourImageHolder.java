package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

/**
 * 一个标题四张图片: like the three-picture row, with four pictures.
 */
public class NewsFourImageHolder extends NewsMultiImageHolder {

    public NewsFourImageHolder(ViewGroup parent, boolean flagged) {
        super(parent, flagged);
    }

    @Override
    protected int pictureCount() {
        return 4;
    }
}
