package com.cyvirex.daily.module_news.ui.holder.articlelist.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.core.SettingManager;
import com.core.lib_player.manager.DailyPlayerManager;
import com.cyvirex.daily.module_news.R;

/**
 * A video row: its video plays in the row's player container ({@code R.id.fl_video}) through the
 * shared {@link DailyPlayerManager}.
 */
public abstract class PlayVideoHolder extends SuperNewsHolder {

    protected ViewGroup videoContainer;

    public PlayVideoHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId);
        videoContainer = itemView.findViewById(R.id.fl_video);
    }

    /** A row plays inside the list when list videos play by themselves and it is no vertical video. */
    public boolean canPlayInList() {
        return mData != null && !TextUtils.isEmpty(mData.getVideo_url()) && !mData.shouldJumpToVerticalPage()
                && SettingManager.get().isAutoPlayListVideoInWifi();
    }

    /** Plays the row's video in the list; {@code mute}: without sound. */
    public void playInList(boolean mute) {
        startPlay();
    }

    /** Plays the row's video; {@code isMyself}: the tap was on the player itself. */
    public void playVideo(boolean isMyself) {
        startPlay();
    }

    public void startPlay() {
        if (mData == null || TextUtils.isEmpty(mData.getVideo_url()) || videoContainer == null
                || !(itemView.getContext() instanceof Activity)) {
            return;
        }
        DailyPlayerManager.get().play(new DailyPlayerManager.Builder((Activity) itemView.getContext())
                .setPlayContainer(videoContainer)
                .setData(mData)
                .setPlayUrl(mData.getVideo_url())
                .setImageUrl(mData.getFirstPic())
                .setTitle(mData.getList_title())
                .setArticleId(String.valueOf(mData.getId())));
    }
}
