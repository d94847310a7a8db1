/*
 * Holds one clue's text and media as plain fields with getters and setters. image_url carries the
 * image addresses as FlowClueImage items, while video_url and video_img pair a video with its
 * cover image.
 */
package com.project.module_intelligence.infopost.obj;

import java.util.List;

/**
 * A clue that the tipster added to a tip: text with either images or one video.
 */
public class FollowClueObj {
    private String content;
    private List<FlowClueImage> image_url;
    private String video_url;
    /**
     * Cover image for video_url.
     */
    private String video_img;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<FlowClueImage> getImage_url() {
        return image_url;
    }

    public void setImage_url(List<FlowClueImage> image_url) {
        this.image_url = image_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }
}
