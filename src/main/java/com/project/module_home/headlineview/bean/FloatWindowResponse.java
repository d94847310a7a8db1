package com.project.module_home.headlineview.bean;

/**
 * The floating window the server offers on the headline channel: shown when status is 1, with a
 * close button when closeable is 1; a tap opens linkUrl.
 */
public class FloatWindowResponse {
    private int status;
    private int closeable;
    private String imgUrl;
    private String linkUrl;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCloseable() {
        return closeable;
    }

    public void setCloseable(int closeable) {
        this.closeable = closeable;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
