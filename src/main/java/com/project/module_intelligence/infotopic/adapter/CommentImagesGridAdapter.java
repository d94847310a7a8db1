/*
 * Adapter that inflates one image row layout for each TopicDetailImage, fills it through
 * CommentItemImageViewHolder.fillData, and reports taps with the row's position to an optional
 * RecyclerOnItemClickListener.
 */
package com.project.module_intelligence.infotopic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.intelligence.R;
import com.project.module_intelligence.infotopic.holder.CommentItemImageViewHolder;
import com.project.module_intelligence.infotopic.obj.TopicDetailImage;

import java.util.List;

/**
 * 描述:评论图片展示
 */

public class CommentImagesGridAdapter extends RecyclerView.Adapter {

    /**
     * 列表数据
     */
    List<TopicDetailImage> imageList;
    /**
     * Checked while a row is being bound, so it must be set before the adapter binds rows for
     * those rows to become clickable.
     */
    RecyclerOnItemClickListener onItemClickListener;

    public CommentImagesGridAdapter(List<TopicDetailImage> list) {
        // Keeps the caller's list object, not a copy; a null list makes getItemCount throw.
        this.imageList = list;
    }

    /**
     * 设置Item点击事件
     */
    public void setOnItemClickListener(final RecyclerOnItemClickListener onItemClick) {
        this.onItemClickListener = onItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View topicImageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_topic_comment_more_imag, parent, false);
        //View组合成ViewHolder
        CommentItemImageViewHolder moreImageViewHolder = new CommentItemImageViewHolder(topicImageView);
        return moreImageViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //绑定数据到特定位置
        CommentItemImageViewHolder moreImageViewHolder = (CommentItemImageViewHolder) holder;
        moreImageViewHolder.fillData(imageList.get(position));
        // A row bound while no listener is set gets no click handler from this adapter.
        if (onItemClickListener != null) {
            moreImageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when the row was bound.
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }
}
