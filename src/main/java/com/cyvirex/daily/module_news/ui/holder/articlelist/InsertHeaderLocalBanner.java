/*
 * Adds no behaviour to the banner-insert holder; it only gives the local channel list its own
 * holder type.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.InsertBannerHolder;

/**
 * 本地频道Banner插入: the focus pictures put into a local channel's list.
 */
public class InsertHeaderLocalBanner extends InsertBannerHolder {

    /**
     * Passes all four arguments unchanged to the base banner holder, which does all the work.
     */
    public InsertHeaderLocalBanner(ViewGroup parent, String columnCode, String columnName, NewsBaseAdapter adapter) {
        super(parent, columnCode, columnName, adapter);
    }
}
