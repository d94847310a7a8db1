/*
 * Plain holder of one video entry of an album's detail list, with getters only and no setters or
 * constructor arguments. Every value, the counts included, is a String, so callers must parse
 * counts before doing arithmetic on them, and any field can be null when the data lacks it.
 */
package com.project.module_video.recommend.bean;

/**
 * One album video as the detail pager lists it (albumDetailList), turned into a NewsVideoV8Object
 * by VideoDetailActivity.
 */
public class AlbumDetailListBean {
    private String innerId;
    private String videoUrl;
    private String videoCover;
    private String content;
    private String createTime;
    private String creator;
    private String createHead;
    private String createId;
    private String detailType;
    /**
     * View, praise and comment counts are strings, not numbers; parse them before comparing or
     * adding.
     */
    private String viewCount;
    private String praiseCount;
    private String commentSum;
    /**
     * The underscore is kept in the field name, and the getter getShare_url mirrors it.
     */
    private String share_url;

    public String getInnerId() {
        return innerId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreateHead() {
        return createHead;
    }

    public String getCreateId() {
        return createId;
    }

    public String getDetailType() {
        return detailType;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getCommentSum() {
        return commentSum;
    }

    public String getShare_url() {
        return share_url;
    }
}
