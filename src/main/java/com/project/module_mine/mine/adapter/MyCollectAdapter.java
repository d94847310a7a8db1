/*
 * Shows a list of News items as rows in a RecyclerView, each built by
 * CollectCharacterNewsViewHolder from one shared layout. Callers fill the rows with setItems or
 * addAll, switch edit mode with setEdit, and get row taps through the listener set by
 * setOnItemClickListener. The edit flag is held here and handed to each holder on bind, so
 * changing it redraws the rows.
 */
package com.project.module_mine.mine.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.News;
import com.project.module_mine.R;
import com.project.module_mine.mine.adapter.holder.CollectCharacterNewsViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * 我的收藏  Adapter
 */

public class MyCollectAdapter extends RecyclerView.Adapter {
    private List<News> items = Collections.emptyList();
    private boolean isEdit;//是否处于编辑状态

    private RecyclerOnItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getLayoutInflater(parent);
        return new CollectCharacterNewsViewHolder(inflater.inflate(R.layout.item_news_normal_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final News item = getItem(position);
        // Only this holder type gets data, and it receives the current edit flag so the row draws
        // for that mode.
        if (holder instanceof CollectCharacterNewsViewHolder) {
            ((CollectCharacterNewsViewHolder) holder).fillData(item, isEdit);
        }
        // A fresh listener is set on each bind; a tap reports the position this row was bound at
        // and does nothing until a listener has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View itemView) {
                Log.e("onItemClick", "=====0====>" + onItemClickListener);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The content type string must hold an integer or parseInt throws. The number is returned
        // as the view type, and every type uses the same layout in onCreateViewHolder.
        News news = getItem(position);
        String realContentType = news.getConenttype();
        int contentType = Integer.parseInt(realContentType);
        return contentType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 设置监听器
     */
    public void setOnItemClickListener(RecyclerOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }


    public void destroy() {

    }

    /**
     * 是否处于编辑状态
     */
    public boolean isEdit() {
        return isEdit;
    }

    /**
     * 设置是否处于编辑状态
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        if (isEdit) {
            for (News item : getItems()) {
            }
        }
        // Rebinding every row is what carries the new flag into each holder's fillData.
        notifyDataSetChanged();
    }

    public News getItem(int position) {
        return items.get(position);
    }


    public void setItems(List<News> items) {
        // Keeps the caller's list itself, so addAll and getItems act on that same list.
        this.items = items;
        notifyDataSetChanged();
    }


    public void addAll(List<News> items) {
        // Read before appending so the range starts at the old end: with 3 rows and 2 new items,
        // positions 3 and 4 are reported as inserted.
        int positionStart = getItemCount();
        // The stored list must accept additions, and the Collections.emptyList default does not,
        // so setItems with a growable list has to come first.
        this.items.addAll(items);
        notifyItemRangeInserted(positionStart, items.size());
    }

    public List<News> getItems() {
        return items;
    }


}
