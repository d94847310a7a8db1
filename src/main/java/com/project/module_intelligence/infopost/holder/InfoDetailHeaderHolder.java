/*
 * Holds the two text views of the RecyclerView header above the comment list. fillData always sets
 * the same fixed heading and puts the count beside it in full-width parentheses.
 */
package com.project.module_intelligence.infopost.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.intelligence.R;

public class InfoDetailHeaderHolder extends RecyclerView.ViewHolder {


    TextView commentCount;
    TextView comment_count_text;

    public InfoDetailHeaderHolder(View itemView) {
        super(itemView);
        commentCount = (TextView) itemView.findViewById(R.id.comment_count);
        comment_count_text  = (TextView) itemView.findViewById(R.id.comment_count_text);
    }

    /**
     * "12" shows （12）, while "0" and null both clear the count text.
     */
    public void fillData(String count) {
        if (count != null) {
            if ("0".equals(count)) {
                commentCount.setText("全部评论");
                comment_count_text.setText("");
            } else {
                commentCount.setText("全部评论");
                comment_count_text.setText("（" + count + "）");
            }
        } else {
            commentCount.setText("全部评论");
            comment_count_text.setText("");
        }
    }
}
