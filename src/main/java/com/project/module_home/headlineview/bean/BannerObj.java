package com.project.module_home.headlineview.bean;

/**
 * One page of the headline banner: the picture to show (a video's first frame for a video page)
 * and, for a video page, the address of the video itself.
 */
public class BannerObj {
    private String url;
    private boolean isVideo;
    private String videoUrl;

    public BannerObj(String url, boolean isVideo) {
        this.url = url;
        this.isVideo = isVideo;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
