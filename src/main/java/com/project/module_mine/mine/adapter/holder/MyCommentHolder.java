/*
 * Holds a comment-list row view for a RecyclerView, takes a MyCommentBean plus a flag through
 * fillData, and serves as its own View.OnClickListener.
 */
package com.project.module_mine.mine.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.module_mine.mine.bean.MyCommentBean;

public class MyCommentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public MyCommentHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void fillData(MyCommentBean myCommentBean, boolean b) {

    }

    @Override
    public void onClick(View view) {

    }
}
