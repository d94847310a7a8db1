/*
 * Binds one Topic into a reused list row: the constructor looks up the row's five child views
 * once, and fillData writes the topic's icon, title, tag, time and comment count into them.
 * Because rows are recycled, each branch in fillData overwrites or resets its view, so no value is
 * left over from a previously bound topic.
 */
package com.project.module_intelligence.infotopic.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.utils.GlideRoundTransform;
import com.project.intelligence.R;
import com.project.module_intelligence.infotopic.obj.Topic;

public class SuggestTopicViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view so Glide loads and transforms are tied to the row's context.
     */
    private Context context;
    public ImageView ivIcon;
    public TextView tvComment, tvTitle, tvTag, tvTime;

    public SuggestTopicViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();

        tvComment = itemView.findViewById(R.id.tv_item_topic_comment);
        tvTitle = itemView.findViewById(R.id.tv_item_topic_title);
        ivIcon = itemView.findViewById(R.id.iv_item_topic_icon);
        tvTag = itemView.findViewById(R.id.tv_item_topic_tag);
        tvTime = itemView.findViewById(R.id.tv_item_topic_time);
    }

    public void fillData(Topic topic) {

        // A null or empty icon URL skips the Glide load, and ivIcon is cleared.
        String imgUrl = topic.icon;
        if (imgUrl != null && !imgUrl.equals("")) {
            Glide.with(context).load(imgUrl).transform(new GlideRoundTransform(context)).into(ivIcon);
        } else {
            // Clearing cancels any load still pending for this recycled view, so an earlier
            // topic's icon cannot arrive after this one is bound.
            Glide.with(context).clear(ivIcon);
            ivIcon.setImageDrawable(null);
        }
        tvTitle.setText(topic.topic_title);
        String name = topic.name;
        // The tag text is set when name is non-empty, and cleared otherwise.
        if (name != null && !name.equals("")) {
            tvTag.setText(topic.name);
        } else {
            // Explicitly cleared rather than skipped, otherwise a reused row would keep the
            // previous topic's tag.
            tvTag.setText("");
        }
        tvTime.setText(topic.timestr);
        tvComment.setText(topic.commentcount);
    }
}
