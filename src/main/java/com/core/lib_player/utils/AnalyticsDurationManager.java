/*
 * Keeps one running total of watched milliseconds for the current article and reports it as a
 * single play-duration event. AnalyticsPlayDurationRunnable feeds addLocalDuration and
 * setVideoDuration while playback runs. uploadPlayDuration then sends the total and clears the
 * state. All callers share it through the getInsance singleton.
 */
package com.core.lib_player.utils;

import android.text.TextUtils;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.selrovel.core.utils.ActivityStackManager;
import com.selrovel.core.utils.AppContextUtils;
import com.selrovel.core.utils.Logger;

public class AnalyticsDurationManager {

    /**
     * Created lazily by getInsance under a class lock, so repeated calls return the same manager.
     */
    private static AnalyticsDurationManager sManager;
    private ArticleBean mData;
    /**
     * Milliseconds watched for mData, summed across addLocalDuration calls.
     */
    private long mPlayDuration;
    /**
     * Full media length in milliseconds, taken from the player. Zero means not yet known.
     */
    private long videoDuration = 0L;

    private AnalyticsDurationManager() {
    }

    private void clear() {
        mData = null;
        mPlayDuration = 0;
        videoDuration = 0;
    }

    public static AnalyticsDurationManager getInsance() {
        if (sManager == null) {
            synchronized (AnalyticsDurationManager.class) {
                if (sManager == null)
                    sManager = new AnalyticsDurationManager();
            }
        }
        return sManager;
    }

    /**
     * 添加在本地记录的时长
     */
    public void addLocalDuration(ArticleBean data, long duration) {
        if (data == null)
            return;
        // Compares references, not contents. For example, adding 1000 for A twice gives 2000.
        // Adding 1000 for B next restarts the total at 1000.
        if (this.mData == data) {
            mPlayDuration = mPlayDuration + duration;
        } else {
            this.mData = data;
            this.mPlayDuration = duration;
        }
        Logger.d("AnalyticsDuration", "addLocalDuration==" + (mPlayDuration / 1000));
    }
    public void setPlayDuration(long duration) {
        mPlayDuration = duration;
        // A zero total also forgets the media length, so the next tick reads it from the player
        // again.
        if (mPlayDuration == 0){
            videoDuration = 0;
        }
    }
    public void uploadPlayDuration() {

        // Nothing is reported and no state is cleared when there is no article or the total is
        // zero.
        if (mData == null || mPlayDuration == 0) {
            return;
        }
        if (ActivityStackManager.getInstance().getTopActivity() != null) {
            String gsCode = "";
            String pageName = "新闻详情页";
            String eventName = "";
            // The top activity's class name picks the event. A name containing MainActivity is
            // checked first and wins over FullScreen. Detail and LiveNative return without
            // clearing, so the total keeps growing. Any other name reports with an empty code.
            if (ActivityStackManager.getInstance().getTopActivity().getComponentName().getShortClassName().contains("MainActivity")) {
                gsCode = "APT0010";
                pageName = "列表视频播放";
                eventName = "列表视频播放时长";
            } else if (ActivityStackManager.getInstance().getTopActivity().getComponentName().getShortClassName().contains("FullScreen")) {
                gsCode = "APS0016";
            } else {
                if (ActivityStackManager.getInstance().getTopActivity().getComponentName().getShortClassName().contains("Detail")
                        || ActivityStackManager.getInstance().getTopActivity().getComponentName().getShortClassName().contains("LiveNative")) {
                    return;
                }
            }
            Logger.d("AnalyticsDuration", "getShortClassName" + ActivityStackManager.getInstance().getTopActivity().getComponentName().getShortClassName());
            Logger.d("AnalyticsDuration", "uploadPlayDuration==total==" + (mPlayDuration / 1000));
            String objectId = TextUtils.isEmpty(mData.getGuid()) ? mData.getMlf_id() : mData.getGuid();
            Logger.d("AnalyticsDuration_UploadDuration:", "" + gsCode);
            Analytics.create(AppContextUtils.getAppContext(), "A0035", pageName, false)
                    .setEventName(eventName).setEventCode(gsCode).setArticleId(mData.getId() + "").setObjectId(objectId)
                    .setObjectName(mData.getList_title())
                    .setUrl(mData.getUrl())
                    .setChannelId(mData.getChannel_id())
                    .setChannelName(mData.getChannel_name())
                    .setColumnName(mData.getColumn_name())
                    .setColumnId(mData.getColumn_id())
                    .setObjectTypeCode(ObjectType.C90.getCode())
                    .setPlayDuration(mPlayDuration / 1000).
                    setVideoDuration(videoDuration / 1000)
                    .build().report();
            clear();
        } else {
            // Without a top activity the total is dropped unreported.
            clear();
        }
    }
    public long getPlayDuration() {
        return mPlayDuration;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }
}
