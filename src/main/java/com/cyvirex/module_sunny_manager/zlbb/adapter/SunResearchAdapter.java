/*
 * Shows a header and a list of ArticleBean rows in a RecyclerView, building on
 * HeaderRecyclerViewAdapter, which supplies getHeader, getItem, getItemList, addAll and setItems.
 * The header and each article row inflate their own layout and view holder, and the holders fill
 * themselves from the bound data. Top and footer rows get no holder and bind nothing. Callers can
 * count real articles and read the sort number of the last non-null item.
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
import com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder.SunResearchHeaderViewHolder;
import com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder.SunResearchItemViewHolder;

import java.util.List;

public class SunResearchAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, List<ArticleBean>, ArticleBean, ArticleBean> {
    LayoutInflater inflater;
    int mType = 1;
    boolean refreshHeader = false;

    public SunResearchAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Counts only non-null items whose isAd() is false, so it can be smaller than getDataSize();
     * for example [article, ad, null, article] gives 2. A null list gives 0.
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

    /**
     * Scans from the last index backward and returns the sort number of the first non-null item
     * found; for [a, b, null] it returns b's. Returns null for an empty list or one holding only
     * nulls.
     */
    public Long getLastOneTag() {
        int dataSize = getDataSize();
        if (dataSize > 0) {
            // walk back from the end to the last non-null item
            for (int i = 1; ; i++) {
                // The loop has no condition of its own, so this check is what ends it once the
                // index would drop below 0.
                if (dataSize - i >= 0) {
                    ArticleBean item = getItemList().get(dataSize - i);
                    if (item != null) {
                        return item.getSort_number();
                    }
                } else {
                    break;
                }
            }
        }
        return null;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SunResearchHeaderViewHolder) holder).fillData(getHeader());
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SunResearchItemViewHolder) holder).fillData(getItem(position), position);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        // No top holder is built here, so only header and item rows get views from this adapter.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_sun_research_header, parent, false);
        return new SunResearchHeaderViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_sun_research_item, parent, false);
        return new SunResearchItemViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * With cache true the new items are appended and existing rows stay; otherwise the base
     * setItems takes over with the new list.
     */
    public void setItems(List<ArticleBean> items, boolean cache) {
        if (cache) {
            addAll(items);
        } else {
            super.setItems(items);
        }
    }


    public int getDataSize() {
        // Counts every entry, ads and nulls included, unlike getArticleItemSize.
        return getItemList() == null ? 0 : getItemList().size();
    }

    public void setRefreshHeader(boolean refreshHeader) {
        this.refreshHeader = refreshHeader;
    }
}
