/*
 * Holds an image and a video reference, each paired with its own id string.
 */
package com.cyvirex.module_sunny_manager.zlbb.bean;

public class SunNetImgBackBean {

    String image;
    String imageId;
    /**
     * This field name starts with a capital V, unlike the others, so code that matches by field
     * name must use Video.
     */
    String Video;
    String videoId;

    public String getImage() {
        return image;
    }

    public String getImageId() {
        return imageId;
    }

    public String getVideo() {
        return Video;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setVideo(String video) {
        Video = video;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
