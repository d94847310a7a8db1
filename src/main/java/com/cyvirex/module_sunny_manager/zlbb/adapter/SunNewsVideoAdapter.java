/*
 * Binds a list of ArticleBean rows to video item cards on top of HeaderRecyclerViewAdapter,
 * inflating one item layout and leaving the top, header and footer hooks empty. Callers feed pages
 * through setItems, which either replaces the list or appends to it. They then read getLastOneTag
 * for the sort number of the last loaded article and getArticleItemSize for how many non-ad
 * articles are loaded.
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
import com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder.SunNewsVideoItemViewHolder;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzCollectBean;

import java.util.List;

public class SunNewsVideoAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, YglzCollectBean, ArticleBean, ArticleBean> {
    LayoutInflater inflater;
    int mType = 1;
    boolean refreshHeader = false;

    public SunNewsVideoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Counts entries that are neither null nor ads. For example, [article, ad, null, article]
     * gives 2, and a null or empty list gives 0.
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
     * Returns the sort number of the last non-null item, or null when the list is empty or holds
     * only nulls. With three items where the last is null, the loop tries index 2 and then returns
     * the sort number from index 1.
     */
    public Long getLastOneTag() {
        int dataSize = getDataSize();
        if (dataSize > 0) {
            // walk back from the end to the last non-null item
            for (int i = 1; ; i++) {
                if (dataSize - i >= 0) {
                    ArticleBean item = getItem(dataSize - i);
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

    }

    /**
     * The cast holds because onCreateItemViewHolder builds only SunNewsVideoItemViewHolder for
     * item rows.
     */
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SunNewsVideoItemViewHolder) holder).fillData(getItem(position), position);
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
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_sun_news_video_item, parent, false);
        return new SunNewsVideoItemViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * With cache true the new items are appended after the current ones; with cache false they
     * replace the whole list.
     */
    public void setItems(List<ArticleBean> items, boolean cache) {
        if (cache) {
            addAll(items);
        } else {
            super.setItems(items);
        }
    }


    /**
     * Size of the backing list, with a null list counted as 0.
     */
    public int getDataSize() {
        return getItemList() == null ? 0 : getItemList().size();
    }

    public void setRefreshHeader(boolean refreshHeader) {
        this.refreshHeader = refreshHeader;
    }
}
