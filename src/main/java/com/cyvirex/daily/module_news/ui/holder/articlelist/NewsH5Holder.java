/*
 * Shows the bound article's URL in a web view inside a list row, loading it again on every bind.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.widget.WebViewContainer;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

/**
 * H5元素: the article's page shown inside the list.
 */
public class NewsH5Holder extends BaseRecyclerViewHolder<ArticleBean> {

    private final WebViewContainer webContainer;

    public NewsH5Holder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_h5);
        webContainer = itemView.findViewById(R.id.web_container);
    }

    @Override
    public void bindView() {
        // The container is reset on every bind before the new URL loads, because a recycled holder
        // may still show the previous row's page.
        webContainer.reset();
        webContainer.getWebView().loadUrl(mData.getUrl());
    }
}
