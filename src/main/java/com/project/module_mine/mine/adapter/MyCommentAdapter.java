/*
 * Shows the user's comments (MyCommentBean items) in a RecyclerView with a single row layout and
 * holder. The caller owns the list reference through setItems, and addAll extends that list in
 * place. setEdit stores the edit flag that every bind hands to MyCommentHolder, then rebinds all
 * rows. Row clicks go to an optional RecyclerOnItemClickListener.
 */
package com.project.module_mine.mine.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.module_mine.R;
import com.project.module_mine.mine.adapter.holder.MyCommentHolder;
import com.project.module_mine.mine.bean.MyCommentBean;

import java.util.Collections;
import java.util.List;

/**
 * 我的评论  Adapter
 */

public class MyCommentAdapter extends RecyclerView.Adapter {
    private List<MyCommentBean> items = Collections.emptyList();
    private boolean isEdit;//是否处于编辑状态

    private RecyclerOnItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same comment layout, so the instanceof check in
        // onBindViewHolder passes for every holder created here.
        LayoutInflater inflater = getLayoutInflater(parent);
        View view = inflater.inflate(R.layout.item_news_my_comment, parent, false);
        return new MyCommentHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyCommentBean item = getItem(position);

        if (holder instanceof MyCommentHolder) {
            ((MyCommentHolder) holder).fillData(item, isEdit);
        }
        // The listener captures the position from this bind and is replaced each time the row is
        // rebound.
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
            for (MyCommentBean item : getItems()) {
            }
        }
        // A full refresh is needed because the edit flag affects every visible row.
        notifyDataSetChanged();
    }

    public MyCommentBean getItem(int position) {
        return items.get(position);
    }


    public void setItems(List<MyCommentBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    /**
     * The field starts as an immutable empty list, so setItems must supply a mutable one before
     * this is called. New rows are reported from the old count onward: 10 rows plus 4 new items
     * gives insertions at 10 to 13.
     */
    public void addAll(List<MyCommentBean> items) {
        int positionStart = getItemCount();
        this.items.addAll(items);
        notifyItemRangeInserted(positionStart, items.size());
    }

    public List<MyCommentBean> getItems() {
        return items;
    }

}
