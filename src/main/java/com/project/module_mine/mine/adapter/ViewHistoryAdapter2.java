/*
 * Lists viewing-history entries in a RecyclerView and marks where a new save date begins, so each
 * group of same-day entries starts with a row in the date layout. getItemViewType compares each
 * entry with the one before it, and onCreateViewHolder picks the layout from that type.
 * ViewHistoryHolder binds both layouts using the shared edit flag. setEdit clears every entry's
 * check flag when entering edit mode and then rebinds all rows; clicks go to an optional listener.
 */
package com.project.module_mine.mine.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.entities.ViewHistoryEntity;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.module_mine.R;
import com.project.module_mine.mine.adapter.holder.ViewHistoryHolder;

import java.util.Collections;
import java.util.List;

/**
 * 浏览历史  Adapter
 */

public class ViewHistoryAdapter2 extends RecyclerView.Adapter {
    private List<ViewHistoryEntity> items = Collections.emptyList();
    private boolean isEdit;//是否处于编辑状态

    private RecyclerOnItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = getLayoutInflater(parent);
        View view = null;
        // Type 2 uses the date layout and type 1 the plain entry layout; the same holder class
        // fills both.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.layout_item_view_history, parent, false);
                holder = new ViewHistoryHolder(view);
                break;
            case 2://日期
                view = inflater.inflate(R.layout.layout_item_view_history_date, parent, false);
                holder = new ViewHistoryHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHistoryEntity item = getItem(position);

        if (holder instanceof ViewHistoryHolder) {
            ((ViewHistoryHolder) holder).fillData(item, isEdit);
        }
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
        // Example: save dates A, A, B, B give types 2, 1, 2, 1. A null current date differs from a
        // non-empty previous date, so it also starts a new group.
        int type = 1;
        if (position == 0){
            type = 2;
        } else {
            String date = getItem(position - 1).getSaveDate();
            String nextDate = getItem(position).getSaveDate();
            if (TextUtils.isEmpty(date) || !date.equals(nextDate)) {//上一条日期为空或与当前的日期不一致
                type = 2;
            }
        }

        return type;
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
     * 设置是否处于编辑状态，进入编辑时清除所有选中状态
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        if (isEdit) {
            for (ViewHistoryEntity item : getItems()) {
                // The check flag lives on the entity itself, so the rebind below draws every row
                // unchecked.
                item.setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

    public ViewHistoryEntity getItem(int position) {
        return items.get(position);
    }


    public void setItems(List<ViewHistoryEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    /**
     * A row's type depends only on the row before it, so appending keeps the earlier rows' types
     * valid, and only the new range is announced, starting at the old count. The initial empty
     * list does not support addAll, so setItems must supply a mutable list first.
     */
    public void addAll(List<ViewHistoryEntity> items) {
        int positionStart = getItemCount();
        this.items.addAll(items);
        notifyItemRangeInserted(positionStart, items.size());
    }

    public List<ViewHistoryEntity> getItems() {
        return items;
    }

}
