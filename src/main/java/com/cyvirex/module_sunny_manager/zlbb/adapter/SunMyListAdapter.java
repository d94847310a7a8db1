/*
 * Adapts YglzNewestBean entries to item rows on HeaderRecyclerViewAdapter, each a
 * MySunItemViewHolder inflated from view_sun_politics_my_item. No top, header or footer views are
 * built: those create methods return null and the bind methods are empty.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder.MySunItemViewHolder;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

/**
 * @Describe 阳光列表适配器
 */
public class SunMyListAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, String, YglzNewestBean, YglzNewestBean> {
    LayoutInflater inflater;

    public SunMyListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast matches onCreateItemViewHolder, which creates only MySunItemViewHolder; the
        // holder receives the entry but not its position.
        MySunItemViewHolder viewHolder = (MySunItemViewHolder) holder;
        viewHolder.fillData(getItem(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = inflater.inflate(R.layout.view_sun_politics_my_item, parent, false);
        return new MySunItemViewHolder(view);
    }
}
