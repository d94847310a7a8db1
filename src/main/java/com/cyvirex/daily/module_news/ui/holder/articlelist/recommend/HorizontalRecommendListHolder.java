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
import com.cyvirex.daily.module_news.ui.adapter.NoLoopHorizontalRecommendListAdapter;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向推荐list: the recommend widget's title and its columns (ref type 1) or articles in a
 * horizontal row of cards.
 */
public class HorizontalRecommendListHolder extends BaseRecyclerViewHolder<ArticleBean> {

    protected final NewsBaseAdapter adapter;
    protected final TextView tvTitle;
    protected final RecyclerView rvContent;

    public HorizontalRecommendListHolder(ViewGroup parent, NewsBaseAdapter adapter) {
        super(parent, R.layout.module_news_item_list);
        this.adapter = adapter;
        tvTitle = itemView.findViewById(R.id.tv_title);
        rvContent = itemView.findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /** A compact row shows its cards without pictures when they have none. */
    protected boolean compact() {
        return true;
    }

    @Override
    public void bindView() {
        RecommendWidgetBean widget = mData.getRecommend_widget();
        tvTitle.setText(widget.getTitle());
        tvTitle.setVisibility(widget.getTitle() == null || widget.getTitle().isEmpty() ? View.GONE : View.VISIBLE);
        List items = widget.getRef_type() == 1 ? widget.getColumns() : widget.getArticles();
        rvContent.setAdapter(new NoLoopHorizontalRecommendListAdapter(items == null ? new ArrayList<>() : items, widget, compact()));
    }
}
