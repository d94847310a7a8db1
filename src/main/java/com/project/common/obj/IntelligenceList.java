/*
 * Holds one information post for the headline lists as a plain bean: who posted it, its text and
 * time, its media, and the follow flag. Every field except imageUrlList is a string, and each has
 * a plain getter and setter with no checks, so a null stays null. image_url and imageUrlList are
 * stored separately, and nothing here keeps them in step. isSubscribe turns the string follow flag
 * into a boolean.
 */
package com.project.common.obj;

import java.util.List;

/**
 * An information post as the headline lists show it.
 */
public class IntelligenceList {

    private String inner_id;
    private String cardId;
    private String user_name;
    private String user_img;
    private String content;
    /**
     * create_time is kept as given; nothing here parses it or checks its format.
     */
    private String create_time;
    private String image_url;
    /**
     * A list of picture addresses kept apart from the single image_url; either may be null or
     * empty.
     */
    private List<String> imageUrlList;
    private String video_url;
    private String video_img;
    private String isSub;

    public String getInner_id() {
        return inner_id;
    }

    public void setInner_id(String inner_id) {
        this.inner_id = inner_id;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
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

    public List<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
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

    /** "1" when the user follows the poster, "0" when not. */
    public String getIsSub() {
        return isSub;
    }

    public void setIsSub(String isSub) {
        this.isSub = isSub;
    }

    /**
     * Compares against the literal so that a null isSub gives false instead of throwing. Any value
     * other than exactly "1", such as "0", " 1" or null, counts as not following.
     */
    public boolean isSubscribe() {
        return "1".equals(isSub);
    }
}
