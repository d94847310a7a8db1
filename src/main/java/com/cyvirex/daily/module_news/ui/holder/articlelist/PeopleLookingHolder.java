package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.DataRedShipListBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.adapter.NoLoopHorizontalRecommendListAdapter;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 大家都在看: the first widget's title and the columns of all its widgets in a horizontal row.
 */
public class PeopleLookingHolder extends BaseRecyclerViewHolder<List<DataRedShipListBean.ColumnWidget>> {

    private final TextView tvTitle;
    private final RecyclerView rvContent;

    public PeopleLookingHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_list);
        tvTitle = itemView.findViewById(R.id.tv_title);
        rvContent = itemView.findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void bindView() {
        List<Object> columns = new ArrayList<>();
        for (DataRedShipListBean.ColumnWidget widget : mData) {
            if (widget.getColumns() != null) {
                columns.addAll(widget.getColumns());
            }
        }
        String title = mData.isEmpty() ? "" : mData.get(0).getTitle();
        tvTitle.setText(title);
        RecommendWidgetBean widget = new RecommendWidgetBean();
        widget.setTitle(title);
        rvContent.setAdapter(new NoLoopHorizontalRecommendListAdapter(columns, widget, true));
    }
}
