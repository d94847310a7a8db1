package com.cyvirex.module_detail.listener;

import android.view.View;

import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder;

/**
 * A page whose list plays videos: a video row at position asks it to play (isClickSpread: the tap
 * was on the row, not on its player).
 */
public interface OnPlayVideoListener {
    void onPlayVideo(View itemView, int position, PlayVideoHolder playVideoHolder, boolean isClickSpread);
}
