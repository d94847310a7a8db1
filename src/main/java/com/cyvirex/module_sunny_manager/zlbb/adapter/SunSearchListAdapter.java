/*
 * Shows search results of type YGLZMsgData in a HeaderRecyclerViewAdapter that builds only item
 * rows. Every item row inflates the same search item layout and is filled by
 * SunSearchItemViewHolder. The top, header and footer create hooks return null and their bind
 * hooks do nothing.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.yglz.YGLZMsgData;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder.SunSearchItemViewHolder;

public class SunSearchListAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, String, YGLZMsgData, YGLZMsgData> {
    LayoutInflater inflater;

    public SunSearchListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * The cast holds because onCreateItemViewHolder returns only SunSearchItemViewHolder for item
     * rows. The holder receives the item alone, without its position.
     */
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SunSearchItemViewHolder) holder).fillData(getItem(position));
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_sun_politics_search_item, parent, false);
        return new SunSearchItemViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

}
