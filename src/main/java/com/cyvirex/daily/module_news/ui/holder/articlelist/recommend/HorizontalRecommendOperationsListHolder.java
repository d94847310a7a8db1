package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.adapter.NoLoopHorizontalRecommendListAdapter;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

/**
 * 运营资讯横向推荐 (ref type 4): the widget's recommend list in a horizontal row of cards.
 */
public class HorizontalRecommendOperationsListHolder extends BaseRecyclerViewHolder<ArticleBean> {

    private final TextView tvTitle;
    private final RecyclerView rvContent;

    public HorizontalRecommendOperationsListHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_list);
        tvTitle = itemView.findViewById(R.id.tv_title);
        rvContent = itemView.findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void bindView() {
        RecommendWidgetBean widget = mData.getRecommend_widget();
        tvTitle.setText(widget.getTitle());
        tvTitle.setVisibility(widget.getTitle() == null || widget.getTitle().isEmpty() ? View.GONE : View.VISIBLE);
        rvContent.setAdapter(new NoLoopHorizontalRecommendListAdapter(widget.getRecommend_list(), widget, false));
    }
}
