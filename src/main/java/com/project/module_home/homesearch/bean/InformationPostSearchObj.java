/*
 * Carries one information post from the news search as plain string fields plus a video flag;
 * every getter returns the field as stored and every setter overwrites it without checks, so unset
 * fields stay null and isVideo stays false until setVideo is called.
 */
package com.project.module_home.homesearch.bean;

/**
 * An information post (a reader's tip) found by the news search: who posted it, when, its text and
 * its first picture or video.
 */
public class InformationPostSearchObj {
    /**
     * Identifier kept as a string, exactly as received; nothing here parses or compares it.
     */
    private String inner_id;
    private String user_name;
    private String user_img;
    private String content;
    /**
     * Creation time stays a raw string; any formatting for display happens outside this class.
     */
    private String create_time;
    private String image_url;
    private String video_url;
    private String video_img;
    /** set by the list from which of image_url / video_url the post has */
    private boolean isVideo;

    public String getInner_id() {
        return inner_id;
    }

    public void setInner_id(String inner_id) {
        this.inner_id = inner_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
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

    public boolean isVideo() {
        return isVideo;
    }

    /**
     * The accessors name the boolean property video, so isVideo() and setVideo(...) pair up;
     * nothing here ties it to whether video_url is set.
     */
    public void setVideo(boolean video) {
        isVideo = video;
    }
}
