/*
 * Adapts YglzData rows to the header-aware base adapter, inflating view_sun_data_header_item for
 * the header and view_sun_data_item for list rows. Item binding looks the bean up with getItem,
 * which removes the top and header offsets, and passes it to SunDataViewHolder.fillData along with
 * the adapter position. Header, top and footer binding do nothing, and the top and footer hooks
 * return null instead of a holder.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.yglz.YglzData;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder.SunDataHeaderViewHolder;
import com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder.SunDataViewHolder;

import java.util.List;

/**
 * The top value is a String; the header, items and footer are all YglzData.
 */
public class SunDataListAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, YglzData, YglzData, YglzData> {
    int mType = 1;
    boolean refreshHeader = false;
    public SunDataListAdapter(Context context) {
        // Both inflating hooks use this inflater, which only this constructor sets.
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        SunDataViewHolder viewHolder = (SunDataViewHolder) holder;
        YglzData bean = getItem(position);
        // fillData gets the adapter position, not the list index: with a header, position 1 binds
        // the bean at index 0 but passes 1.
        viewHolder.fillData(bean, position);
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_sun_data_header_item, parent, false);
       return new SunDataHeaderViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_sun_data_item, parent, false);
        return new SunDataViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {

        return null;
    }

    public void setRefreshHeader(boolean refreshHeader) {
        this.refreshHeader = refreshHeader;
    }

    @Override
    public void setItems(List<YglzData> items) {
        super.setItems(items);
    }

    LayoutInflater inflater;


}
