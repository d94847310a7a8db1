/*
 * RecyclerView adapter built on HeaderRecyclerViewAdapter, where only the item section is filled
 * in. Each item row is inflated from view_sun_politics_create_img_item and bound by passing its
 * YglzImgBean and position to SunCreateImgViewHolder.fillData. The header, top and footer
 * factories return null, and their bind methods do nothing. The inflater is created once from the
 * constructor's context and reused for every row.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.HeaderRecyclerViewAdapter;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzImgBean;
import com.peldevia.zheng.adapter.viewholder.SunCreateImgViewHolder;

public class SunCreateImgAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, String, YglzImgBean, YglzImgBean> {

    LayoutInflater inflater;

    public SunCreateImgAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params to the row and
        // leaves attaching it to the RecyclerView.
        View view = inflater.inflate(R.layout.view_sun_politics_create_img_item, parent, false);
        return new SunCreateImgViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * The cast relies on item-section holders coming from onCreateItemViewHolder, which only
     * creates SunCreateImgViewHolder. fillData receives the entry returned by getItem(position).
     */
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SunCreateImgViewHolder) holder).fillData(getItem(position), position);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
