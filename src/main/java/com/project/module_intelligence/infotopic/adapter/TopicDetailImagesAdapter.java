/*
 * Adapter that inflates one image row layout for each TopicDetailImage and fills it through
 * TopicDetailImageViewHolder.fillData. Every row gets a click handler that looks up the listener
 * at tap time, so a listener set after binding still receives the tapped row's position.
 */
package com.project.module_intelligence.infotopic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.intelligence.R;
import com.project.module_intelligence.infotopic.holder.TopicDetailImageViewHolder;
import com.project.module_intelligence.infotopic.obj.TopicDetailImage;

import java.util.List;

/**
 * 描述:话题图片展示
 */

public class TopicDetailImagesAdapter extends RecyclerView.Adapter {
    /**
     * 列表数据
     */
    List<TopicDetailImage> topicImageList;
    /**
     * May stay null; taps are then ignored.
     */
    RecyclerOnItemClickListener onItemClickListener;

    public TopicDetailImagesAdapter(List<TopicDetailImage> list) {
        // Keeps the caller's list object; a null list makes getItemCount throw.
        this.topicImageList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View topicImageView = getLayoutInflater(parent).inflate(R.layout.layout_item_topic_detail_more_image, parent, false);
        //View组合成ViewHolder
        TopicDetailImageViewHolder moreImageViewHolder = new TopicDetailImageViewHolder(topicImageView);
        return moreImageViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //绑定数据到特定位置
        TopicDetailImage moreImageItem = topicImageList.get(position);
        final TopicDetailImageViewHolder moreImageViewHolder = (TopicDetailImageViewHolder) holder;
        moreImageViewHolder.fillData(moreImageItem);
        // The handler is attached on every bind, whether or not a listener exists yet.
        moreImageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener gets the row's itemView and the position captured when the row
                    // was bound.
                    onItemClickListener.onItemClick(moreImageViewHolder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return topicImageList.size();
    }

    /**
     * 设置Item点击事件
     */
    public void setOnItemClickListener(final RecyclerOnItemClickListener onItemClick) {
        this.onItemClickListener = onItemClick;
    }

    private LayoutInflater getLayoutInflater(ViewGroup parent) {
        // Uses the parent's Context, so rows inflate with the theme of the hosting RecyclerView.
        return LayoutInflater.from(parent.getContext());
    }
}
