package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

/**
 * 视频，文图混排: a video shown as a title-and-picture row (the tag marks it as video).
 */
public class NewsVideoTextImageHolder extends NewsTextImageHolder {

    public NewsVideoTextImageHolder(ViewGroup parent, boolean flagged) {
        super(parent, flagged);
    }
}
