/*
 * Binds one image of a topic detail's image grid. The constructor finds the ImageView once, and
 * fillData has Glide load the image URL into it.
 */
package com.project.module_intelligence.infotopic.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.intelligence.R;
import com.project.module_intelligence.infotopic.obj.TopicDetailImage;

public class TopicDetailImageViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    public ImageView ivImage;

    public TopicDetailImageViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();

        ivImage = itemView.findViewById(R.id.iv_item_topic_detail_images);
    }

    public void fillData(TopicDetailImage topicDetailImage) {

        // The default_long placeholder fills the view while the image loads. No error drawable is
        // set, so the placeholder also stays if the load yields no image.
        Glide.with(context).load(topicDetailImage.imgurl).placeholder(R.mipmap.default_long).
                into(ivImage);
    }
}
