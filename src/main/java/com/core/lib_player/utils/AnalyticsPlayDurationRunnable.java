/*
 * A task that polls the player about once a second and counts watched time into
 * AnalyticsDurationManager. It keeps going only by posting itself back on its Handler.
 */
package com.core.lib_player.utils;

import android.os.Handler;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_player.player.ZBPlayer;
import com.selrovel.core.utils.Logger;

public class AnalyticsPlayDurationRunnable implements Runnable {
    public static final long UPDATE_PEROID = 1000;
    private ZBPlayer mPlayer;
    private Handler mHandler;
    private ArticleBean mData;
    private long mCurrentRecordTime;
    private long videoDuration = 0L;

    public AnalyticsPlayDurationRunnable(ZBPlayer player, Handler mainHandler, ArticleBean data) {
        // The first counted second is measured from construction.
        mCurrentRecordTime = System.currentTimeMillis();
        this.mPlayer = player;
        this.mHandler = mainHandler;
        this.mData = data;
    }

    @Override
    public void run() {
        if (mData == null || mPlayer == null)
            return;
        // 3: 播放器已就绪
        if (mPlayer.getPlayWhenReady() && (mPlayer.getPlaybackState() == 3)) {

        } else {
            // Returning before the repost below ends the loop whenever playback is paused or not
            // ready. Someone must post the task again to restart it.
            return;
        }
        if (mHandler == null) return;
        // Records the media length only once, while the manager still holds zero.
        if (AnalyticsDurationManager.getInsance().getVideoDuration() < 1L) {
            AnalyticsDurationManager.getInsance().setVideoDuration(mPlayer.getDuration());
        }
        String title = mData.getList_title();
        long nowTime = System.currentTimeMillis();
        Logger.i("LocalAddDurationTask", "==nowTime==" + nowTime + "==mCurrentRecordTime==" + mCurrentRecordTime);
        float time = ((float) (nowTime - mCurrentRecordTime)) / 1000;
        if ((nowTime - mCurrentRecordTime) >= 1000) {
            Logger.i("LocalAddDurationTask", "==正在观看==" + title + "==时长==" + time);
            // Adds a fixed 1000 rather than the measured gap. A 1800 ms gap adds 1000 and moves
            // the reference to now.
            AnalyticsDurationManager.getInsance().addLocalDuration(mData, 1000);
            mCurrentRecordTime = nowTime;
        }
        // Removing first keeps at most one pending copy of this task on the handler.
        mHandler.removeCallbacks(this);
        mHandler.postDelayed(this, UPDATE_PEROID);
    }
}
