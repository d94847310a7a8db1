package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.daily.module_news.R;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

/**
 * 空占位: the row of a recommend widget without a style; it shows nothing.
 */
public class EmptyPlaceHolderHolder extends BaseRecyclerViewHolder<ArticleBean> {

    public EmptyPlaceHolderHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_empty);
    }
}
