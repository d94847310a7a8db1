/*
 * Caches the child views of one current-channel row and implements the drag callbacks by swapping
 * the title's background: the drag drawable while the row is selected, the default drawable once
 * the interaction is cleared.
 */
package com.project.module_home.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.R;

/**
 * DEC : CurrentChannelHolder
 */
public class CurrentChannelHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
    /**
     * Shadows the inherited itemView field; the constructor assigns it the same view passed to
     * super, so both names refer to one row view.
     */
    public View itemView;

    /**
     * 上下文
     */
    public Context context;

    /**
     * 容器
     */
    public FrameLayout flContainer;

    /**
     * 标题Tv
     */
    public TextView tvTitle;

    /**
     * 背景Rl
     */
    public RelativeLayout rlBackground;

    /**
     * 删除Iv
     */
    public ImageView ivDelete;

    public CurrentChannelHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        context = itemView.getContext();
        flContainer = (FrameLayout) itemView.findViewById(R.id.fl_pull_current_container);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_pull_current_channel);
        rlBackground = (RelativeLayout) itemView.findViewById(R.id.rl_pull_current_channel);
        ivDelete = (ImageView) itemView.findViewById(R.id.iv_pull_current_delete);
    }

    @Override
    public void onItemSelected() {
        tvTitle.setBackgroundResource(R.drawable.bg_channel_drag);
    }

    /**
     * Restores the default background that onItemSelected replaced; without this call the title
     * keeps the drag look.
     */
    @Override
    public void onItemClear() {
        tvTitle.setBackgroundResource(R.drawable.bg_channel_default);
    }
}
