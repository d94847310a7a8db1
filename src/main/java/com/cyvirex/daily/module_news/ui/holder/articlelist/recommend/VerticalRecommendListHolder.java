/*
 * Shows an article's recommend widget as its title over a vertical RecyclerView of its articles.
 * Each bind builds a new NewsBaseAdapter over the article list and sets an item click on it.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.utils.NewsJumpUtils;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.ArrayList;

/**
 * 竖向推荐文章list: the widget's title and its articles one under another, each in its own row
 * style; a tap opens the article.
 */
public class VerticalRecommendListHolder extends BaseRecyclerViewHolder<ArticleBean> {

    protected final TextView tvTitle;
    protected final RecyclerView rvContent;

    public VerticalRecommendListHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_list);
        tvTitle = itemView.findViewById(R.id.tv_title);
        rvContent = itemView.findViewById(R.id.rv_content);
        // The default vertical orientation, unlike WidgetListHolder's horizontal row over the same
        // layout.
        rvContent.setLayoutManager(new LinearLayoutManager(parent.getContext()));
    }

    @Override
    public void bindView() {
        RecommendWidgetBean widget = mData.getRecommend_widget();
        tvTitle.setText(widget.getTitle());
        // A null or empty title hides the title view.
        tvTitle.setVisibility(widget.getTitle() == null || widget.getTitle().isEmpty() ? View.GONE : View.VISIBLE);
        // A null article list becomes an empty one, so the adapter always gets a list.
        final NewsBaseAdapter adapter = new NewsBaseAdapter(widget.getArticles() == null ? new ArrayList<>() : widget.getArticles());
        // The final adapter is captured so that the click can read the tapped article by its
        // position.
        adapter.setOnItemClickListener((view, position) ->
                NewsJumpUtils.openArticleFromContext(view.getContext(), (ArticleBean) adapter.getData(position)));
        rvContent.setAdapter(adapter);
    }
}
