package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.ui.adapter.NoLoopHorizontalRecommendListAdapter;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.ArrayList;

/**
 * 纵览原创-拟态化横向推荐: the article's mimetic recommend widget, its title and its articles in a
 * horizontal row.
 */
public class NewsHorizontalListHolder extends BaseRecyclerViewHolder<ArticleBean> {

    private final NewsBaseAdapter adapter;
    private final TextView tvTitle;
    private final RecyclerView rvContent;

    public NewsHorizontalListHolder(ViewGroup parent, NewsBaseAdapter adapter) {
        super(parent, R.layout.module_news_item_list);
        this.adapter = adapter;
        tvTitle = itemView.findViewById(R.id.tv_title);
        rvContent = itemView.findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void bindView() {
        RecommendWidgetBean widget = mData.getMimetic_recommend_widget();
        tvTitle.setText(widget.getTitle());
        rvContent.setAdapter(new NoLoopHorizontalRecommendListAdapter(
                widget.getArticles() == null ? new ArrayList<>() : widget.getArticles(), widget, false));
    }
}
