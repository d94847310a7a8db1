/*
 * Serializable holder of one picture's address, its width and height kept as text, and a loaded
 * flag; it does no parsing or loading itself.
 */
package com.project.common.intelligence.obj;

import java.io.Serializable;

/**
 * One picture of an information post: its url, size in pixels, and whether it has been loaded on screen.
 */
public class IntelligenceListImageUrls implements Serializable {

    private String imgurl;
    private String width;
    private String height;
    /**
     * Starts false, and only setLoaded changes it.
     */
    private boolean loaded;

    public IntelligenceListImageUrls() {
    }

    /**
     * Leaves width and height null, so a caller that parses the size must check for null first.
     */
    public IntelligenceListImageUrls(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
