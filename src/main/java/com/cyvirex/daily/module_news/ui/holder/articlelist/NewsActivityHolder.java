package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

/**
 * 活动: the activity's big picture with its title and meta line.
 */
public class NewsActivityHolder extends NewsLargeImageHolder {

    public NewsActivityHolder(ViewGroup parent) {
        super(parent);
    }
}
