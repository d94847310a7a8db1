/*
 * Fills the answers header of a question detail list. The label text is always the same, and a
 * count in full-width parentheses follows it only when a count is given and is not "0".
 */
package com.project.module_intelligence.infopost.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.intelligence.R;

public class QuestionDetailHeaderHolder extends RecyclerView.ViewHolder {

    TextView commentCount;
    TextView comment_count_text;

    public QuestionDetailHeaderHolder(View itemView) {
        super(itemView);

        commentCount = itemView.findViewById(R.id.comment_count);
        comment_count_text = itemView.findViewById(R.id.comment_count_text);
    }

    /**
     * For "12" the count view reads "（12）". For null or exactly "0" it is set to an empty string,
     * so a recycled header never keeps an older count.
     */
    public void fillData(String comment_count) {
        if (comment_count != null) {
            if ("0".equals(comment_count)) {
                commentCount.setText("回答");
                comment_count_text.setText("");
            } else {
                commentCount.setText("回答");
                comment_count_text.setText("（" + comment_count + "）");
            }
        } else {
            commentCount.setText("回答");
            comment_count_text.setText("");
        }
    }
}
