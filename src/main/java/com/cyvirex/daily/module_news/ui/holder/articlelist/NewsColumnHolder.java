package com.cyvirex.daily.module_news.ui.holder.articlelist;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.ColumnWidget;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.adapter.NoLoopHorizontalRecommendListAdapter;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.ArrayList;

/**
 * 栏目: the widget's title and its columns in a horizontal row; a tap on a column opens it.
 */
public class NewsColumnHolder extends BaseRecyclerViewHolder<ColumnWidget> {

    private final String columnCode;
    private final String columnName;
    private final TextView tvTitle;
    private final RecyclerView rvContent;

    public NewsColumnHolder(ViewGroup parent, String columnCode, String columnName) {
        super(parent, R.layout.module_news_item_list);
        this.columnCode = columnCode;
        this.columnName = columnName;
        tvTitle = itemView.findViewById(R.id.tv_title);
        rvContent = itemView.findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void bindView() {
        tvTitle.setText(mData.getTitle());
        RecommendWidgetBean widget = new RecommendWidgetBean();
        widget.setTitle(mData.getTitle());
        rvContent.setAdapter(new NoLoopHorizontalRecommendListAdapter(
                mData.getColumns() == null ? new ArrayList<>() : mData.getColumns(), widget, true));
    }
}
