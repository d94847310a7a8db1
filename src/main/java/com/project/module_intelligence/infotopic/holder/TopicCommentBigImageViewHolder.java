/*
 * Binds a topic comment that carries one large image. The constructor resolves the shared comment
 * views through the base class, then this layout's text and image views. fillData fills the author
 * icon, name, content, time, praise count and first image, and wires both praise controls to the
 * base class's addPraise.
 */
package com.project.module_intelligence.infotopic.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.project.common.utils.TimeUtils;
import com.project.intelligence.R;
import com.project.module_intelligence.base.BaseCommentItemViewHolder;
import com.project.module_intelligence.infotopic.obj.TopicComment;

public class TopicCommentBigImageViewHolder extends BaseCommentItemViewHolder {

    private Context context;
    public ImageView ivImage1;
    private TopicComment topicComment;

    public TopicCommentBigImageViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        commonLayout = itemView.findViewById(R.id.layout_item_content_comment_big_img);
        commonFindView();

        tvContent = itemView.findViewById(R.id.tv_item_content_comment_big_img);
        ivImage1 = itemView.findViewById(R.id.iv_item_image1_comment_big_img);
    }

    @Override
    public void fillData(final TopicComment topicComment) {

        this.topicComment = topicComment;

        String imgUrl = topicComment.icon;
        if (imgUrl != null && !imgUrl.equals("")) {
            Glide.with(context).load(imgUrl).into(civUser);
        }
        tvUser.setText(topicComment.name);
        tvContent.setText(topicComment.content);
        // A time containing "前" ("ago") is already relative
        if (topicComment.publish_time.contains("前")){
            tvTime.setText(topicComment.publish_time);
        }else{
            // Without "前", publish_time must parse as a long for TimeUtils.getPassedTime. A value
            // such as "abc" makes parseLong throw NumberFormatException.
            String timeNew = TimeUtils.getPassedTime(Long.parseLong(topicComment.publish_time));
            tvTime.setText(timeNew);
        }

        tvPraise.setText(topicComment.praisecount);
        // Only the first entry of imglist is shown, so the list must be non-empty; with an empty
        // list, get(0) throws.
        String imgUrl1 = topicComment.imglist.get(0).imgurl;

        if (imgUrl1 != null && !imgUrl1.equals("")) {
            Glide.with(context).load(imgUrl1).into(ivImage1);
        }
        cbPraise.setChecked(topicComment.isPraise);

        // INVISIBLE hides the add-praise label but keeps its space in the layout.
        tvAddPraise.setVisibility(View.INVISIBLE);
        // The listeners are set again on every bind so that a recycled holder acts on the comment
        // it now shows, not on an earlier one.
        cbPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPraise(topicComment);
            }
        });
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // performClick on the CheckBox toggles its checked state and runs its listener, so
                // tapping the count behaves like tapping the box.
                cbPraise.performClick();
            }
        });
    }
}
