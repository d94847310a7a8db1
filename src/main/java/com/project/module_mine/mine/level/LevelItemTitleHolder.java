/*
 * Binds a level list's heading row by showing a LevelObj's task type in its title view.
 */
package com.project.module_mine.mine.level;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_mine.R;

/**
 * The heading row above a kind of task: its name.
 */
public class LevelItemTitleHolder extends RecyclerView.ViewHolder {

    private TextView tv_title;

    public LevelItemTitleHolder(View itemView) {
        super(itemView);
        tv_title = itemView.findViewById(R.id.tv_title);
    }

    public void fillData(LevelObj obj) {
        // A null item leaves the row's earlier text as it is.
        if (obj == null) {
            return;
        }
        tv_title.setText(obj.getTask_type());
    }
}
