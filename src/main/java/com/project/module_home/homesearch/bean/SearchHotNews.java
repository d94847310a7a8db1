/*
 * Carries one hot news item for search as a plain bean in which every field is a String, counts
 * and times included, so callers do any numeric parsing. Each field has its own getter and setter,
 * with no checks and no links between fields.
 */
package com.project.module_home.homesearch.bean;

public class SearchHotNews {
    private String newsType;
    /**
     * Underscore names such as news_id sit beside camelCase ones, and each accessor follows its
     * field name exactly, as in getNews_id.
     */
    private String news_id;
    private String title;
    private String user_id;
    private String view_time;
    /**
     * The view count is kept as text exactly as received, so a missing value reads as null, not 0.
     */
    private String viewcount;

    public String getViewcount() {
        return viewcount;
    }

    public void setViewcount(String viewcount) {
        this.viewcount = viewcount;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getView_time() {
        return view_time;
    }

    public void setView_time(String view_time) {
        this.view_time = view_time;
    }


    /**
     * These fields are declared after the first group of accessors but behave the same way, with
     * one getter and setter each.
     */
    private String channel_id;
    private String columnId;
    private String voiceUrl;
    private String headImg;
    private String columnImg;
    private String columnName;
    private String time;
    /**
     * Like viewcount, praisecount and commentcount are Strings, so an unset count is null rather
     * than 0.
     */
    private String praisecount;
    private String commentcount;
    /**
     * share_url and shareUrl are two independent fields, and setting one leaves the other
     * unchanged, so a reader has to use whichever one was filled.
     */
    private String share_url;
    private String shareUrl;
    private String txtFlag;
    /**
     * timeStr and time are also separate fields, and neither is derived from the other.
     */
    private String timeStr;


    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }


    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(String praisecount) {
        this.praisecount = praisecount;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTxtFlag() {
        return txtFlag;
    }

    public void setTxtFlag(String txtFlag) {
        this.txtFlag = txtFlag;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }
}
