package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.HotColumnWrapperBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.adapter.NoLoopHorizontalRecommendListAdapter;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.ArrayList;

/**
 * 热点栏目列表: the hot columns in a horizontal row.
 */
public class HotColumnListHolder extends BaseRecyclerViewHolder<HotColumnWrapperBean> {

    private final TextView tvTitle;
    private final RecyclerView rvContent;

    public HotColumnListHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_list);
        tvTitle = itemView.findViewById(R.id.tv_title);
        rvContent = itemView.findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void bindView() {
        tvTitle.setText("热点栏目");
        RecommendWidgetBean widget = new RecommendWidgetBean();
        widget.setTitle("热点栏目");
        rvContent.setAdapter(new NoLoopHorizontalRecommendListAdapter(
                mData.getHotColumns() == null ? new ArrayList<>() : mData.getHotColumns(), widget, true));
    }
}
