/*
 * Binds a text-only topic comment. The constructor resolves the shared comment views through the
 * base class plus this layout's content view. fillData writes the author icon, name, text, time
 * and praise state, then wires the praise box and the count to the base class's addPraise.
 */
package com.project.module_intelligence.infotopic.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.project.common.utils.TimeUtils;
import com.project.intelligence.R;
import com.project.module_intelligence.base.BaseCommentItemViewHolder;
import com.project.module_intelligence.infotopic.obj.TopicComment;

public class TopicCommentNoImageViewHolder extends BaseCommentItemViewHolder {

    public TopicCommentNoImageViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        commonLayout = itemView.findViewById(R.id.layout_item_content_comment_no_img);
        commonFindView();

        tvContent = itemView.findViewById(R.id.tv_item_content_comment_no_img);
    }

    @Override
    public void fillData(final TopicComment topicComment) {

        String imgUrl = topicComment.icon;
        // Skipped for a null or empty URL, which leaves civUser unchanged.
        if (imgUrl != null && !imgUrl.equals("")) {
            Glide.with(context).load(imgUrl).into(civUser);
        }
        tvUser.setText(topicComment.name);
        tvContent.setText(topicComment.content);
        // A time containing "前" ("ago") is already relative
        if (topicComment.publish_time.contains("前")){
            tvTime.setText(topicComment.publish_time);
        }else{
            // Reached when publish_time lacks "前". The value must then be a long, or parseLong
            // throws NumberFormatException.
            String timeNew = TimeUtils.getPassedTime(Long.parseLong(topicComment.publish_time));
            tvTime.setText(timeNew);
        }

        tvPraise.setText(topicComment.praisecount);
        cbPraise.setChecked(topicComment.isPraise);

        tvAddPraise.setVisibility(View.INVISIBLE);
        // The listener is set again on each fillData so the click acts on this comment. The
        // count's listener below forwards here through performClick, which also toggles the box.
        cbPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPraise(topicComment);
            }
        });
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbPraise.performClick();
            }
        });
    }
}
