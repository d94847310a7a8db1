/*
 * Holds one item of an audio news list: date values, creation time, an integer id, title, audio
 * link, duration text, head image and view count, plus two flags for play and click state.
 * Accessors assign and return fields directly, with no checks.
 */
package com.project.common.obj;

public class AudioNewsListObj {

    private String newsDate;
    /**
     * dateId is a long while innerId is an int, and both are 0 when unset.
     */
    private long dateId;
    private String timeStr;
    private String createTime;
    private int innerId;
    private String title;
    /**
     * The field and its accessors use the vocieUrl spelling, so code looking for a voiceUrl
     * property will not find one here.
     */
    private String vocieUrl;
    private String time;
    private String headImg;
    private String viewcount;
    private boolean isPlay;
    /**
     * isClick is explicitly false at construction, the same starting value isPlay gets by default.
     */
    private boolean isClick = false;

    public String getNewsDate() {
        return newsDate;
    }

    public void setNewsDate(String newsDate) {
        this.newsDate = newsDate;
    }

    public long getDateId() {
        return dateId;
    }

    public void setDateId(long dateId) {
        this.dateId = dateId;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getInnerId() {
        return innerId;
    }

    public void setInnerId(int innerId) {
        this.innerId = innerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVocieUrl() {
        return vocieUrl;
    }

    public void setVocieUrl(String vocieUrl) {
        this.vocieUrl = vocieUrl;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getViewcount() {
        return viewcount;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }
}
