/*
 * Binds one TopicSuggestionObj to a row built from the item view. Glide loads the topic image with
 * one placeholder for both loading and failure, the name is wrapped in '#' signs, and the
 * read-count line is shown or hidden.
 */
package com.project.module_intelligence.infotopic.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.intelligence.R;
import com.project.module_intelligence.infotopic.obj.TopicSuggestionObj;

/**
 * Row of the topic picker: the topic's image, "#name#" and its read count.
 */
public class TopicSuggestionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view, so fillData needs no Context from the adapter.
     */
    private Context context;
    public ImageView ivTopic;
    public TextView tvName, tvViewCount;

    public TopicSuggestionViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        ivTopic = itemView.findViewById(R.id.iv_topic_suggestion);
        tvName = itemView.findViewById(R.id.tv_topic_suggestion_name);
        tvViewCount = itemView.findViewById(R.id.tv_topic_suggestion_count);
    }

    public void fillData(TopicSuggestionObj topic) {
        Glide.with(context).load(topic.getTopicImg()).placeholder(R.mipmap.default_small)
                .error(R.mipmap.default_small).into(ivTopic);
        // A null name still prints, as "#null#".
        tvName.setText("#" + topic.getTopicName() + "#");
        // A missing or zero count hides the line instead of showing "0阅读".
        if (TextUtils.isEmpty(topic.getViewCount()) || "0".equals(topic.getViewCount())) {
            tvViewCount.setVisibility(View.GONE);
        } else {
            tvViewCount.setVisibility(View.VISIBLE);
            // The count is shown as sent, e.g. "1200" gives "1200阅读"; no number formatting is
            // done.
            tvViewCount.setText(topic.getViewCount() + "阅读");
        }
    }
}
