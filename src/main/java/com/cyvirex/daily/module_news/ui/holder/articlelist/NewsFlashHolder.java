/*
 * Shows flash news as a nested vertical list inside one row of the outer list, under a fixed
 * title. Each bind builds a new adapter for the current bean's articles. A tap on one of them
 * opens that article from the view's context.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.QuickNewsBean;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.utils.NewsJumpUtils;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.ArrayList;

/**
 * 快讯: the flash news, one title row each.
 */
public class NewsFlashHolder extends BaseRecyclerViewHolder<QuickNewsBean> {

    private final TextView tvTitle;
    private final RecyclerView rvContent;

    public NewsFlashHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_list);
        tvTitle = itemView.findViewById(R.id.tv_title);
        rvContent = itemView.findViewById(R.id.rv_content);
        // The layout manager is set once per holder; only the adapter changes between binds.
        rvContent.setLayoutManager(new LinearLayoutManager(parent.getContext()));
    }

    @Override
    public void bindView() {
        tvTitle.setText("快讯");
        // A null article list becomes an empty list, so the nested list shows no rows instead of
        // failing.
        NewsBaseAdapter adapter = new NewsBaseAdapter(mData.getArticles() == null ? new ArrayList<>() : mData.getArticles());
        // The item is cast to ArticleBean without a type check, so the articles must all be
        // ArticleBean.
        adapter.setOnItemClickListener((view, position) ->
                NewsJumpUtils.openArticleFromContext(view.getContext(), (ArticleBean) adapter.getData(position)));
        rvContent.setAdapter(adapter);
    }
}
