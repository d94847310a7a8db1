/*
 * Renders TaskType items in a RecyclerView through the shared footer-capable base adapter,
 * inflating item_credit_tasktype rows and handing each item to a TaskTypeHolder. The top and
 * footer hooks are left empty and return no holders, so this subclass supplies only plain item
 * rows.
 */
package com.project.module_mine.mine.credits.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.baseAdapter.AbstractRecyclerViewFooterAdapter;
import com.project.common.obj.CommonFooterData;
import com.project.module_mine.R;
import com.project.module_mine.mine.bean.TaskType;
import com.project.module_mine.mine.credits.holder.TaskTypeHolder;

public class TaskTypeAdapter extends AbstractRecyclerViewFooterAdapter<RecyclerView.ViewHolder, TaskType, CommonFooterData, CommonFooterData> {
    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_credit_tasktype, parent, false);
        RecyclerView.ViewHolder viewHolder = new TaskTypeHolder(itemView);
        return viewHolder;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem from the base adapter supplies the TaskType for this position. The cast holds
        // because onCreateItemViewHolder only ever creates TaskTypeHolder instances.
        TaskType creditsNote = getItem(position);
        ((TaskTypeHolder) holder).fillData(creditsNote);
    }
}
