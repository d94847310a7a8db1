/*
 * Adapts YglzImgBean entries to image rows on top of HeaderRecyclerViewAdapter. Only item rows are
 * built: each inflates view_sun_politics_detail_img_item into a SunDetailImgViewHolder, which
 * receives the entry along with its position.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder.SunDetailImgViewHolder;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzImgBean;

public class SunDetailImgAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, String, YglzImgBean, YglzImgBean> {
    LayoutInflater inflater;

    public SunDetailImgAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * The top, header and footer hooks in this class do nothing when binding and return null when
     * asked to create a holder.
     */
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
        // The cast matches onCreateItemViewHolder, which creates only SunDetailImgViewHolder.
        SunDetailImgViewHolder viewHolder = (SunDetailImgViewHolder) holder;
        viewHolder.fillData(getItem(position), position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = inflater.inflate(R.layout.view_sun_politics_detail_img_item, parent, false);
        return new SunDetailImgViewHolder(view);
    }

}
