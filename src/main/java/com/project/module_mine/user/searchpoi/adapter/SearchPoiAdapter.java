/*
 * Binds Baidu map search results (PoiInfo) into list rows that show each place's name and address.
 * It forwards row taps, by position, to a listener that the host sets.
 */
package com.project.module_mine.user.searchpoi.adapter;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.project.common.baseAdapter.RecyclerViewBaseAdapter;
import com.project.module_mine.R;

public class SearchPoiAdapter extends RecyclerViewBaseAdapter {

    /**
     * Only one listener is held; each call to setOnIntemClickListener replaces the previous one.
     */
    private IntemClickListener intemClickListener;

    public SearchPoiAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindDataToView(BaseViewHolder holder, Object object, int position) {
        // 获取内容项
        PoiInfo poiInfo = (PoiInfo) object;
        // 给布局添加内容
        holder.setText(R.id.tv_poi_name, poiInfo.name);
        holder.setText(R.id.tv_poi_address, poiInfo.address);
    }

    @Override
    protected int getItemLayoutId(int i) {
        return R.layout.item_search_poi;
    }

    @Override
    protected void onItemClick(int i) {
        // Taps that arrive before a listener is set, or after it is set to null, are dropped.
        if (intemClickListener != null) {
            intemClickListener.onItemClick(i);
        }
    }

    public void setOnIntemClickListener(IntemClickListener listener) {
        this.intemClickListener = listener;
    }

    public interface IntemClickListener {
        void onItemClick(int position);
    }
}
