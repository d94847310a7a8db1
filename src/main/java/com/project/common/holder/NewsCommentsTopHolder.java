/*
 * Header row holder for a comment list that exposes the row's Context and its comments_num
 * TextView as public fields for whoever binds the row.
 */
package com.project.common.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.R;

public class NewsCommentsTopHolder extends RecyclerView.ViewHolder {
    public Context context;
    public TextView tvNum;


    public NewsCommentsTopHolder(View view) {
        super(view);
        context = view.getContext();
        tvNum = view.findViewById(R.id.comments_num);
    }

    public void fillData(int commentSize,boolean hasPort) {
    }
}
