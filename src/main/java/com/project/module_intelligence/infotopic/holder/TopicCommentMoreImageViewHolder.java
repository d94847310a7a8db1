/*
 * Binds a topic comment with several images shown in a three-column grid. The constructor resolves
 * the shared comment views through the base class, then this layout's content view and the grid,
 * and gives the grid its layout manager once. fillData fills the author, text, time and praise
 * views the same way as the other comment holders. It then builds a new grid adapter from the
 * comment's short image list. Tapping a cell opens PhotoPreviewActivity with the comment's full
 * image list and that cell's index.
 */
package com.project.module_intelligence.infotopic.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.photos.PhotoPreviewActivity;
import com.project.common.utils.TimeUtils;
import com.project.common.view.MeasureGridLayoutManager;
import com.project.intelligence.R;
import com.project.module_intelligence.base.BaseCommentItemViewHolder;
import com.project.module_intelligence.infotopic.adapter.CommentImagesGridAdapter;
import com.project.module_intelligence.infotopic.obj.TopicComment;

import java.util.ArrayList;

public class TopicCommentMoreImageViewHolder extends BaseCommentItemViewHolder {

    public RecyclerView rvImageList;
    private CommentImagesGridAdapter gridAdapter;

    public TopicCommentMoreImageViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        commonLayout = itemView.findViewById(R.id.layout_item_content_comment_more_img);
        commonFindView();

        tvContent = itemView.findViewById(R.id.tv_item_content_comment_more_img);
        rvImageList = itemView.findViewById(R.id.rv_item_comment_more_img);
        MeasureGridLayoutManager manager = new MeasureGridLayoutManager(context, 3);
        rvImageList.setLayoutManager(manager);
    }

    @Override
    public void fillData(final TopicComment topicComment) {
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
            // A publish_time without "前" is read as a number for TimeUtils.getPassedTime; a
            // non-numeric value throws NumberFormatException.
            String timeNew = TimeUtils.getPassedTime(Long.parseLong(topicComment.publish_time));
            tvTime.setText(timeNew);
        }
        tvPraise.setText(topicComment.praisecount);
        cbPraise.setChecked(topicComment.isPraise);

        // INVISIBLE hides the label while keeping its layout space.
        tvAddPraise.setVisibility(View.INVISIBLE);
        cbPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPraise(topicComment);
            }
        });
        // Tapping the count calls cbPraise.performClick(), which toggles the box and runs the
        // listener above, so both paths reach addPraise.
        tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbPraise.performClick();
            }
        });

        // A fresh adapter on each bind keeps a recycled grid from showing the previous comment's
        // images. The adapter gets its own ArrayList copy of the short list.
        gridAdapter = new CommentImagesGridAdapter(new ArrayList<>(topicComment.getAllImagePathListCommentshort()));
        gridAdapter.setOnItemClickListener(new RecyclerOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, PhotoPreviewActivity.class);
                Bundle bundle = new Bundle();
                // The grid index becomes the start position in the full list; for example, tapping
                // the second cell passes position 1.
                bundle.putParcelableArrayList("photos", topicComment.getAllImagePathList());
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        rvImageList.setAdapter(gridAdapter);
    }
}
