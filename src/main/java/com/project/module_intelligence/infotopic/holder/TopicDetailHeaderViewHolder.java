/*
 * Fills the header row of a topic's detail page with the author icon, name, title, content, time
 * and the topic's images. The number of images picks the layout: one image goes into a single
 * ImageView, more than one into a three-column grid backed by TopicDetailImagesAdapter, and none
 * hides both. Grid cells open PhotoPreviewActivity at the tapped position within the topic's full
 * image path list. The grid adapter is kept in a field and built only on the first multi-image
 * bind.
 */
package com.project.module_intelligence.infotopic.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.photos.PhotoPreviewActivity;
import com.project.common.view.CircleImageView;
import com.project.common.view.MeasureGridLayoutManager;
import com.project.intelligence.R;
import com.project.module_intelligence.infotopic.adapter.TopicDetailImagesAdapter;
import com.project.module_intelligence.infotopic.obj.TopicDetail;
import com.project.module_intelligence.infotopic.obj.TopicDetailImage;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Context context;
    public CircleImageView ivIcon;
    public TextView tvUser, tvTitle, tvContent, tvTime;
    public ImageView ivImage;
    public RecyclerView rvImageList;
    /**
     * Created lazily in fillData and reused on later binds. It stays null until a topic with more
     * than one image is bound.
     */
    public TopicDetailImagesAdapter imagesAdapter;
    private TopicDetail topicDetail;

    public TopicDetailHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();

        ivIcon = itemView.findViewById(R.id.iv_head_icon_topic);
        tvUser = itemView.findViewById(R.id.tv_head_name_topic);
        tvTitle = itemView.findViewById(R.id.tv_head_title_topic);
        tvContent = itemView.findViewById(R.id.tv_head_content_topic);
        tvTime = itemView.findViewById(R.id.tv_head_time_topic);
        ivImage = itemView.findViewById(R.id.iv_head_image_topic);
        rvImageList = itemView.findViewById(R.id.rv_head_images_topic);
    }

    public void fillData(TopicDetail topicDetail) {
        this.topicDetail = topicDetail;
        String imgUrl = topicDetail.icon;
        if (imgUrl != null && !imgUrl.equals("")) {
            Glide.with(context).load(imgUrl).into(ivIcon);
        }
        tvUser.setText(topicDetail.name);
        tvTitle.setText(topicDetail.topic_title);
        tvContent.setText(topicDetail.content);
        // publish_time is shown exactly as given, with no relative-time conversion.
        tvTime.setText(topicDetail.publish_time);

        List<TopicDetailImage> topicImagesList = topicDetail.topicimagelist;
        // topicimagelist must be non-null. For example, one image shows in ivImage, three images
        // fill one grid row, and an empty list hides both views.
        if (topicImagesList.size() == 1) {
            ivImage.setVisibility(View.VISIBLE);
            rvImageList.setVisibility(View.GONE);
            Glide.with(context).load(topicImagesList.get(0).imgurl).into(ivImage);
        } else if (topicImagesList.size() > 1) {
            ivImage.setVisibility(View.GONE);
            rvImageList.setVisibility(View.VISIBLE);
            // A new grid layout manager is installed on every multi-image bind.
            MeasureGridLayoutManager manager = new MeasureGridLayoutManager(context, 3);
            rvImageList.setLayoutManager(manager);

            // Later binds skip this block, so the adapter and its listener keep the image list
            // from the first multi-image topic bound here.
            if (imagesAdapter == null) {
                imagesAdapter = new TopicDetailImagesAdapter(topicImagesList);
                rvImageList.setAdapter(imagesAdapter);

                // The path list is read once, when the listener is set up. The preview then
                // receives this list and the tapped index under "photos" and "position".
                final ArrayList allImagePathList = topicDetail.getAllImagePathList();
                imagesAdapter.setOnItemClickListener(new RecyclerOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(context, PhotoPreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("photos", allImagePathList);
                        bundle.putInt("position", position);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            // With zero images, both views are hidden with GONE so they take no space.
            ivImage.setVisibility(View.GONE);
            rvImageList.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
