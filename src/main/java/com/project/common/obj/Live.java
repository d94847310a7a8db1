/*
 * Carries one live broadcast's data as a Serializable bean, built almost entirely from
 * getter/setter pairs so the whole object can be passed between components. Most string fields
 * start as the empty string, so their getters return "" rather than null unless a setter stores
 * null. viewCount, appointmentUrl, the private string fields, adInfo and both lists start as null,
 * and the int fields start at 0. Two getters do more than hand back their own field: getPlayerurl
 * rewrites the stored address, and getLiveStartTime reads streamStartAt. No setter checks or
 * converts what it is given.
 */
package com.project.common.obj;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：直播Data
 */
public class Live implements Serializable {

    /**
     * Raw address as stored by setPlayerurl; reading it through getPlayerurl returns an altered
     * copy.
     */
    String playerurl = "";//播放地址
    String title = "";//标题
    String share_url = "";//分享链接
    String live_id = "";//直播id
    String live_type = "";//类型
    String contactid = "";//相关文章id
    String status = "";//直播状态 1正在直播 3直播回顾 预告不存此接口 由alive接口和视频点播接口来决定
    String onlines = "";//在线人数
    String credits = "";
    String ispot = "";//是否play显示为比赛点数
    String ifCollect = "";//是否收藏

    String introduction = "";//简介
    String start_time = "";//开始时间
    int hasActivity;//是否存在活动和回顾
    int hasComment;//是否允许评论
    /**
     * Unlike the fields above, this starts as null, so getViewCount on a fresh object returns
     * null, not "".
     */
    String viewCount;//关注数量

    List<LiveAvatarObj> onlineList;//头像列表
    String appointmentUrl;//预约URL
    int commentCount;
    private String FGflag;//竖屏直播标记 1正在竖屏直播
    private String wordFlag;//上下滚动字幕标记 逗号分隔 首个为1正在竖屏直播，0非竖屏直播
    private String playurlType;//播放类型
    private long streamStartAt;//功夫直播开始时间标记
    private long liveStartTime=1604981833;//直播开始时间
    private String top_img;//顶部背景图
    private String publish_time;//发布时间

    private AdInfo adInfo;//伙伴号信息

    /**
     * Returns exactly what setCurrentPlayUrl last stored, starting as ""; it is kept apart from
     * playerurl and playerurlB and is not rewritten the way getPlayerurl is.
     */
    public String getCurrentPlayUrl() {
        return currentPlayUrl;
    }

    public void setCurrentPlayUrl(String currentPlayUrl) {
        this.currentPlayUrl = currentPlayUrl;
    }

    String currentPlayUrl = "";
    private List<RelativeVideo> relativeVideo;//推荐视频
    private String doubleStremFlag;//是否有多个播放地址  0是没有 1是有 默认为0
    private String playerurlB; //视频播放地址B
    String praise_sum = "";
    String innerid="";
    public String getPraise_sum() {
        return praise_sum;
    }

    public void setPraise_sum(String praise_sum) {
        this.praise_sum = praise_sum;
    }

    public String getPlayerurl() {
        String result = playerurl;
        if (!TextUtils.isEmpty(result)){
            result = result.replace("https","http");
        }
        return result;
    }

    public String getPlayurlType() {
        return playurlType;
    }

    public void setPlayurlType(String playurlType) {
        this.playurlType = playurlType;
    }

    public void setPlayerurl(String playerurl) {
        this.playerurl = playerurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInnerid() {
        return innerid;
    }

    public void setInnerid(String innerid) {
        this.innerid = innerid;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public String getContactid() {
        return contactid;
    }

    public void setContactid(String contactid) {
        this.contactid = contactid;
    }

    /**
     * Returned exactly as stored, as text; per the field comment "1" means live now and "3" means
     * replay, and "" means nothing was set.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Both this getter and setLiveStartTime work on streamStartAt, so a value passed to the setter
     * comes back here, and a fresh object returns 0.
     */
    public long getLiveStartTime() {
        return streamStartAt;
    }

    public void setLiveStartTime(long streamStartAt) {
        this.streamStartAt = streamStartAt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOnlines() {
        return onlines;
    }

    public void setOnlines(String onlines) {
        this.onlines = onlines;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getIspot() {
        return ispot;
    }

    public void setIspot(String ispot) {
        this.ispot = ispot;
    }

    public String getIfCollect() {
        return ifCollect;
    }

    public void setIfCollect(String ifCollect) {
        this.ifCollect = ifCollect;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getHasActivity() {
        return hasActivity;
    }

    public void setHasActivity(int hasActivity) {
        this.hasActivity = hasActivity;
    }

    public int getHasComment() {
        return hasComment;
    }

    public void setHasComment(int hasComment) {
        this.hasComment = hasComment;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Hands back the stored list itself, which is null until set; changes made through the
     * returned list are seen by this object.
     */
    public List<LiveAvatarObj> getOnlineList() {
        return onlineList;
    }

    public void setOnlineList(List<LiveAvatarObj> onlineList) {
        this.onlineList = onlineList;
    }

    public String getAppointmentUrl() {
        return appointmentUrl;
    }

    public void setAppointmentUrl(String appointmentUrl) {
        this.appointmentUrl = appointmentUrl;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getFGflag() {
        return FGflag;
    }

    public void setFGflag(String FGflag) {
        this.FGflag = FGflag;
    }

    /**
     * Returned as one unsplit string; any splitting on commas to read the leading flag is left to
     * the caller.
     */
    public String getWordFlag() {
        return wordFlag;
    }

    public void setWordFlag(String wordFlag) {
        this.wordFlag = wordFlag;
    }

    /**
     * Null until set, so a comparison written as "1".equals(getDoubleStremFlag()) avoids a
     * NullPointerException on a fresh object; "1" marks that playerurlB holds a second address.
     */
    public String getDoubleStremFlag() {
        return doubleStremFlag;
    }

    public void setDoubleStremFlag(String doubleStremFlag) {
        this.doubleStremFlag = doubleStremFlag;
    }
    /**
     * adInfo starts null, so callers must check for null before reading from the returned object.
     */
    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public List<RelativeVideo> getRelativeVideo() {
        return relativeVideo;
    }

    public void setRelativeVideo(List<RelativeVideo> relativeVideo) {
        this.relativeVideo = relativeVideo;
    }

    public String getPlayerurlB() {
        return playerurlB;
    }

    public void setPlayerurlB(String playerurlB) {
        this.playerurlB = playerurlB;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    /**
     * Like publish_time, this starts as null rather than "", so empty checks must cover both null
     * and "".
     */
    public String getTop_img() {
        return top_img;
    }

    public void setTop_img(String top_img) {
        this.top_img = top_img;
    }
}
