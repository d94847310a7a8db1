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

/**
 * 热点视频list: the article's hot videos in a horizontal row, under the article's title.
 */
public class HotVideoArticleListViewHolder extends BaseRecyclerViewHolder<ArticleBean> {

    private final TextView tvTitle;
    private final RecyclerView rvContent;

    public HotVideoArticleListViewHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_list);
        tvTitle = itemView.findViewById(R.id.tv_title);
        rvContent = itemView.findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void bindView() {
        tvTitle.setText(mData.getList_title());
        RecommendWidgetBean widget = new RecommendWidgetBean();
        widget.setTitle(mData.getList_title());
        rvContent.setAdapter(new NoLoopHorizontalRecommendListAdapter(mData.getHot_video_article_list(), widget, true));
    }
}
