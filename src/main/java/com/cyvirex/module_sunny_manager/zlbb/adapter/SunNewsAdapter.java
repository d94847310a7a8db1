/*
 * Lists ArticleBean items on HeaderRecyclerViewAdapter, with no top, header or footer rows built
 * here. The row at adapter position 0 gets view type 1 and the view_sun_news_item_one layout,
 * other rows use view_sun_news_item, and SunNewsItemViewHolder binds both. setItems either appends
 * a page or replaces the list, and the size and tag helpers read the current item list.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder.SunNewsItemViewHolder;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzCollectBean;

import java.util.List;

/**
 * @Describe 新闻列表
 */
public class SunNewsAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, YglzCollectBean, ArticleBean, ArticleBean> {
    LayoutInflater inflater;
    int mType = 1;
    boolean refreshHeader = false;

    public SunNewsAdapter(Context context) {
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
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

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
        SunNewsItemViewHolder viewHolder = (SunNewsItemViewHolder) holder;
        viewHolder.fillData(getItem(position), position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Type 1 maps to the single-item layout; any other type gets the regular layout, with the
        // same holder class for both.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.view_sun_news_item_one, parent, false);
            return new SunNewsItemViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.view_sun_news_item, parent, false);
            return new SunNewsItemViewHolder(view);
        }
    }

    /**
     * isLoadMore true appends after the existing items; false replaces them all.
     */
    public void setItems(List<ArticleBean> itemList, boolean isLoadMore){
        if (isLoadMore){
            addAll(itemList);
        }else {
            super.setItems(itemList);
        }
    }

    /**
     * Counts entries that are non-null and not ads, so the result can be smaller than getDataSize.
     */
    public int getArticleItemSize() {
        int size = 0;
        if (getItemList() != null) {
            for (int i = 0; i < getItemList().size(); i++) {
                if (getItemList().get(i) != null && !getItemList().get(i).isAd()) {
                    size++;
                }
            }
        }
        return size;
    }

    public int getDataSize() {
        return getItemList() == null ? 0 : getItemList().size();
    }

    /**
     * Walks back from the last item and returns the sort number of the nearest non-null one;
     * returns null for an empty list or when every item is null. Example: with items [a, b, null],
     * offset 2 is null, so offset 1 gives b's sort number.
     */
    public Long getLastOneTag() {
        int size = getDataSize();
        if (size > 0) {
            for (int i = 1; i > 0; i++) {
                int offset = size - i;
                if (offset < 0) return null;
                ArticleBean tag = getItem(offset);
                if (tag != null) return tag.getSort_number();
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    public void setRefreshHeader(boolean refreshHeader) {
        this.refreshHeader = refreshHeader;
    }
}
