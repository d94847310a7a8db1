package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.adapter.NoLoopHorizontalRecommendListAdapter;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.ArrayList;

/**
 * 看见 (推荐位上的看见): the widget's title and its articles in a horizontal row.
 */
public class SeeWordHolder extends BaseRecyclerViewHolder<ArticleBean> {

    private final TextView tvTitle;
    private final RecyclerView rvContent;

    public SeeWordHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_list);
        tvTitle = itemView.findViewById(R.id.tv_title);
        rvContent = itemView.findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void bindView() {
        RecommendWidgetBean widget = mData.getRecommend_widget();
        tvTitle.setText(widget.getTitle());
        rvContent.setAdapter(new NoLoopHorizontalRecommendListAdapter(
                widget.getArticles() == null ? new ArrayList<>() : widget.getArticles(), widget, true));
    }
}
