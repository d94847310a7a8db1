/*
 * Lays out the recommend summary from one mixed list. DateBean items become date headings, and
 * every other item keeps the news adapter's own view types and holders.
 */
package com.cyvirex.daily.module_home.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib_common.bean.DateBean;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.List;

/**
 * The recommend summary's list: a heading for each day ({@link DateBean}), then that day's
 * recommendations, shown as the news lists show them.
 */
public class RecommendSummaryAdapter extends NewsBaseAdapter {

    public static final int TYPE_DATE = 1001;

    public RecommendSummaryAdapter(List data) {
        super(data);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // Checked before the base types, so a date item never reaches the news holders.
        if (getData(position) instanceof DateBean) {
            return TYPE_DATE;
        }
        return super.getAbsItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DATE) {
            return new DateHolder(parent);
        }
        return super.onAbsCreateViewHolder(parent, viewType);
    }

    static class DateHolder extends BaseRecyclerViewHolder<DateBean> {

        DateHolder(ViewGroup parent) {
            // The layout's root must be the text view itself, because bindView casts itemView to
            // TextView.
            super(parent, R.layout.module_news_item_recommend_date);
        }

        @Override
        public void bindView() {
            ((TextView) itemView).setText(mData.getDate_str());
        }
    }
}
