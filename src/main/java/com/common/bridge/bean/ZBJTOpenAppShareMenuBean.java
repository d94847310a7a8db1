package com.common.bridge.bean;

import java.io.Serializable;

/**
 * What a web page asks the app's share menu to share: title, summary, link and picture, and the
 * page function that hears the result.
 */
public class ZBJTOpenAppShareMenuBean implements Serializable {

    private String title;
    private String summary;
    private String url;
    private String imageUrl;
    private String callback;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
