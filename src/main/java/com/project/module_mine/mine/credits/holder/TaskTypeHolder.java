/*
 * Shows one task category as a title above a nested list. The list's TaskAdapter is created once
 * per holder and reused, so fillData only swaps in the category's name, task list and id.
 */
package com.project.module_mine.mine.credits.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.view.MyListView;
import com.project.module_mine.R;
import com.project.module_mine.mine.bean.TaskType;
import com.project.module_mine.mine.credits.adapter.TaskAdapter;

public class TaskTypeHolder extends RecyclerView.ViewHolder {
    Context context;
    TextView tvType;
    MyListView listView;
    TaskAdapter adapter;

    public TaskTypeHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        tvType = itemView.findViewById(R.id.tv_type);
        listView = itemView.findViewById(R.id.listView);
        // The adapter is built once here. Rebinding this holder to another category reuses it
        // instead of creating a new one.
        adapter = new TaskAdapter(context);
        listView.setAdapter(adapter);
    }

    public void fillData(TaskType type) {
        tvType.setText(type.getTask_type());
        adapter.setList(type.getData());
        adapter.setTypeId(type.getTask_type_id());
        // The nested list is set to not take focus each time the holder is filled.
        listView.setFocusable(false);
    }
}
