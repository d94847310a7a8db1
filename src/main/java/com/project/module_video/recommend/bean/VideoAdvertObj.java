package com.project.module_video.recommend.bean;

/**
 * One banner over the video feed: its picture and the album it opens.
 */
public class VideoAdvertObj {
    private String headImg;
    private String albumId;
    private String title;

    public String getHeadImg() {
        return headImg;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getTitle() {
        return title;
    }
}
