/*
 * Lays out a live channel page on HeaderRecyclerViewAdapter: a header row filled from
 * LiveChannelHeaderData, one ReviewViewHolder per LiveObj item, and a NewsLoadAllHolder footer.
 * Header and item data come from the base class through getHeader and getItem; this class only
 * creates and binds holders. The top slot has no view: its creator returns null and its binder
 * does nothing. Rows share the inflater built from the constructor's context.
 */
package com.project.module_video.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.holder.NewsLoadAllHolder;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.LiveObj;
import com.project.module_video.R;
import com.project.module_video.recommend.bean.LiveChannelHeaderData;
import com.project.module_video.recommend.holder.LiveChannelHeaderHolder;
import com.project.module_video.recommend.holder.ReviewViewHolder;

public class LiveChannelAdapterNew extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, LiveChannelHeaderData, LiveObj, CommonFooterData> {


    private Context context;
    private LayoutInflater inflater;
    private RecyclerOnItemClickListener onItemClickListener;

    public LiveChannelAdapterNew(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

    }


    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the header keeps its XML layout
        // params.
        View headerView = inflater.inflate(R.layout.layout_live_channel_header, parent, false);
        return new LiveChannelHeaderHolder(headerView);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_review, parent, false);
        return new ReviewViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_load_all_bottom, parent, false);
        return new NewsLoadAllHolder(view);
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LiveChannelHeaderHolder) holder).fillData(getHeader());

    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder also receives position exactly as passed to onBindItemViewHolder.
        LiveObj liveObjV7 = getItem(position);
        ((ReviewViewHolder) holder).setData(liveObjV7, position);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NewsLoadAllHolder) holder).fillData("");
    }

    public void setOnItemClickListener(RecyclerOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
