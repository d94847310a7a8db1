/*
 * Holds one news article's listing data as plain fields with getters and setters. type and status
 * are ints. The two counts and publishTime are kept as strings exactly as received, so any sum or
 * ordering needs a parse first.
 */
package com.project.module_intelligence.infopost.obj;

/**
 * A news article linked to an intel post. type 1 normal, 2 images, 3 video; status 3 is under
 * review. The counts are strings, "0" when none.
 */
public class InfoNewsObj {
    private String newsId;
    /**
     * An int here, while FollowListObj.NewsContent keeps the same codes as strings.
     */
    private int type;
    private int status;
    private String title;
    private String headImg;
    private String source;
    private String publishTime;
    /**
     * Parse before any arithmetic; "0" means no views.
     */
    private String viewCount;
    /**
     * Same string form as viewCount.
     */
    private String commentCount;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
}
