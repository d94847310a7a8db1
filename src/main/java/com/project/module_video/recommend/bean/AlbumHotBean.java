package com.project.module_video.recommend.bean;

/**
 * One video of an album (listlomofragment / requestVideoByAlbum): its cover and size, who made it
 * and how often it was seen. status "0" means it still waits for review.
 */
public class AlbumHotBean {
    private String innerId;
    private String content;
    private String creator;
    private String createHead;
    private String videoCover;
    private String viewCount;
    private String status;
    private int videoWidth;
    private int videoHeight;

    public String getInnerId() {
        return innerId;
    }

    public String getContent() {
        return content;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreateHead() {
        return createHead;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getStatus() {
        return status;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
