package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.HomeRecommendListData;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.ui.adapter.NoLoopHorizontalRecommendListAdapter;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.ArrayList;

/**
 * 主线订阅的精选: the selected articles in a horizontal row of cards ({@code picMode} 1 shows
 * their pictures).
 */
public class NewsSelectedHolder extends BaseRecyclerViewHolder<HomeRecommendListData> {

    private final String columnCode;
    private final String columnName;
    private final boolean showTitle;
    private final NewsBaseAdapter adapter;
    private final TextView tvTitle;
    private final RecyclerView rvContent;

    public NewsSelectedHolder(ViewGroup parent, String columnCode, String columnName, boolean showTitle, NewsBaseAdapter adapter) {
        super(parent, R.layout.module_news_item_list);
        this.columnCode = columnCode;
        this.columnName = columnName;
        this.showTitle = showTitle;
        this.adapter = adapter;
        tvTitle = itemView.findViewById(R.id.tv_title);
        rvContent = itemView.findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void bindView() {
        tvTitle.setText("精选");
        tvTitle.setVisibility(showTitle ? android.view.View.VISIBLE : android.view.View.GONE);
        RecommendWidgetBean widget = new RecommendWidgetBean();
        widget.setTitle("精选");
        rvContent.setAdapter(new NoLoopHorizontalRecommendListAdapter(
                mData.getRecommend_list() == null ? new ArrayList<>() : mData.getRecommend_list(), widget, mData.getPicMode() != 1));
    }
}
