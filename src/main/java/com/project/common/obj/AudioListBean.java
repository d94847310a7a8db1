/*
 * Describes one entry in an audio list. It has the same kind of channel, column, content, counter
 * and audio fields as AudioHeadObj, plus a summary, video link, share image, news id and audio
 * duration. Three booleans, isPlay, isClick and isRcom, hold per-item state and start out false.
 * Every accessor reads or writes one field directly without checks. Because the class is
 * Serializable, a whole entry can be handed on in serialized form.
 */
package com.project.common.obj;

import java.io.Serializable;

public class AudioListBean implements Serializable {

    /**
     * channel_id and channelId are two independent fields, each with its own accessors. Writing
     * one leaves the other unchanged, so callers must read whichever one was filled.
     */
    private String channel_id;
    private String channelId;
    /**
     * channel_type is free text; nothing here limits its values.
     */
    private String channel_type;
    private String columnId;
    private String columnImg;
    private String columnName;
    private String commentcount;
    private String conentid;
    private String conentimg1;
    private String conenttitle;
    private String conenttype;
    private String content_style;
    /**
     * img_sum is the only int field and stays 0 until it is set.
     */
    private int img_sum;
    private String isSubColumn;
    private String praisecount;
    private String rid;
    private String shareImg;
    private String share_url;
    private String source;
    private String summary;
    private String time;
    private String timestr;
    private String txtFlag;
    /**
     * video_url and voiceUrl are independent strings, and either may be null while the other is
     * filled.
     */
    private String video_url;
    private String viewcount;
    private String voiceBackFlag;
    private String voiceUrl;
    private String newsId;
    /**
     * isPlay has no initializer, but as a boolean field it is false until setPlay is called.
     */
    private boolean isPlay;

    /**
     * audioDuration is stored as text, so any arithmetic on it needs parsing first.
     */
    private String audioDuration;

    /**
     * isClick and isRcom are given an explicit false, which matches the default a boolean field
     * would have anyway.
     */
    private boolean isClick = false;

    private boolean isRcom = false;

    /**
     * The isRcom()/setRcom pair gives the boolean property the name rcom.
     */
    public boolean isRcom() {
        return isRcom;
    }

    public void setRcom(boolean rcom) {
        isRcom = rcom;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnImg() {
        return columnImg;
    }

    public void setColumnImg(String columnImg) {
        this.columnImg = columnImg;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getConentid() {
        return conentid;
    }

    public void setConentid(String conentid) {
        this.conentid = conentid;
    }

    public String getConentimg1() {
        return conentimg1;
    }

    public void setConentimg1(String conentimg1) {
        this.conentimg1 = conentimg1;
    }

    public String getConenttitle() {
        return conenttitle;
    }

    public void setConenttitle(String conenttitle) {
        this.conenttitle = conenttitle;
    }

    public String getConenttype() {
        return conenttype;
    }

    public void setConenttype(String conenttype) {
        this.conenttype = conenttype;
    }

    public String getContent_style() {
        return content_style;
    }

    public void setContent_style(String content_style) {
        this.content_style = content_style;
    }

    public int getImg_sum() {
        return img_sum;
    }

    public void setImg_sum(int img_sum) {
        this.img_sum = img_sum;
    }

    public String getIsSubColumn() {
        return isSubColumn;
    }

    public void setIsSubColumn(String isSubColumn) {
        this.isSubColumn = isSubColumn;
    }

    public String getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(String praisecount) {
        this.praisecount = praisecount;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getViewcount() {
        return viewcount;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    public String getTxtFlag() {
        return txtFlag;
    }

    public void setTxtFlag(String txtFlag) {
        this.txtFlag = txtFlag;
    }

    public String getVoiceBackFlag() {
        return voiceBackFlag;
    }

    public void setVoiceBackFlag(String voiceBackFlag) {
        this.voiceBackFlag = voiceBackFlag;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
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

    /**
     * Returns only the camel-case field and never falls back to channel_id when this one is null.
     */
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
