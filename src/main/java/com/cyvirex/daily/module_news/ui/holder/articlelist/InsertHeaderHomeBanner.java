/*
 * Adds no behaviour to the banner-insert holder; it only gives the home list its own holder type.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.InsertBannerHolder;

/**
 * 首页Banner插入: the focus pictures put into the home list.
 */
public class InsertHeaderHomeBanner extends InsertBannerHolder {

    /**
     * Passes the column code, column name and list adapter unchanged to the base banner holder.
     */
    public InsertHeaderHomeBanner(ViewGroup parent, String columnCode, String columnName, NewsBaseAdapter adapter) {
        super(parent, columnCode, columnName, adapter);
    }
}
