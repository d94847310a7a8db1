package com.cyvirex.daily.module_news.ui.holder.articlelist.base;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.adapter.NoLoopHorizontalRecommendListAdapter;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list row made of a title over a horizontal row of cards (articles or columns,
 * {@link NoLoopHorizontalRecommendListAdapter}).
 */
public abstract class WidgetListHolder<T> extends BaseRecyclerViewHolder<T> {

    protected final TextView tvTitle;
    protected final RecyclerView rvContent;

    public WidgetListHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_item_list);
        tvTitle = itemView.findViewById(R.id.tv_title);
        rvContent = itemView.findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /** Shows the title (none when empty) and the cards; a compact card leaves out a missing picture. */
    protected void show(String title, List<?> items, RecommendWidgetBean widget, boolean compact) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        rvContent.setAdapter(new NoLoopHorizontalRecommendListAdapter(items == null ? new ArrayList<>() : items, widget, compact));
    }

    /** A widget for cards that come with no recommend widget of their own: only its title. */
    protected static RecommendWidgetBean titled(String title) {
        RecommendWidgetBean widget = new RecommendWidgetBean();
        widget.setTitle(title);
        return widget;
    }
}
