package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.widget.WebViewContainer;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

/**
 * 推荐位上的h5Widget (ref type 6): the widget's page, the article's link, shown inside the list.
 */
public class RecommendH5Holder extends BaseRecyclerViewHolder<ArticleBean> {

    private final WebViewContainer webContainer;

    public RecommendH5Holder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_h5);
        webContainer = itemView.findViewById(R.id.web_container);
    }

    @Override
    public void bindView() {
        webContainer.reset();
        webContainer.getWebView().loadUrl(mData.getUrl());
    }
}
