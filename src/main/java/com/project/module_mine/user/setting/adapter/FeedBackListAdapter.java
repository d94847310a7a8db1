/*
 * Adapts a list of FeedBackObj entries for a RecyclerView, with a title header above the items and
 * a load-all footer below them, placed in the base class's top and footer slots. The header and
 * footer are fixed layouts wrapped in NewsLoadAllHolder and have nothing to bind.
 * FeedBackListHolder fills each item and is told whether that item is the last one.
 */
package com.project.module_mine.user.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.baseAdapter.AbstractRecyclerViewFooterAdapter;
import com.project.common.holder.NewsLoadAllHolder;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.CommonFooterData;
import com.project.module_mine.R;
import com.project.module_mine.user.setting.bean.FeedBackObj;
import com.project.module_mine.user.setting.holder.FeedBackListHolder;

/**
 * Description   :  反馈或者留言问题列表
 */

public class FeedBackListAdapter extends AbstractRecyclerViewFooterAdapter<RecyclerView.ViewHolder, FeedBackObj, CommonFooterData, CommonFooterData> {
    LayoutInflater inflater;
    Context context;
    RecyclerOnItemClickListener onItemClickListener;
    public FeedBackListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer and the header both use NewsLoadAllHolder and differ only in the layout they
        // inflate.
        View view = inflater.inflate(R.layout.view_load_all_bottom, parent, false);
        return new NewsLoadAllHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.feed_back_list_title, parent, false);
        return new NewsLoadAllHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_feedback_list, parent, false);
        return new FeedBackListHolder(view);

    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedBackObj data = getItem(position);
        // getLastPosition comes from the base adapter; fillData receives true only for the item at
        // that position and false for every other item.
        int pos = getLastPosition();
            ((FeedBackListHolder) holder).fillData(data, position==pos);
    }
}
