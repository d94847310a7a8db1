/*
 * Carries one banner of a detail page as public fields with plain accessors: image link, target
 * link, update time and a displayed flag. Nothing here checks or derives a value, so every field
 * holds exactly what the parser or a setter last put in.
 */
package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

/**
 * The banner of a detail page.
 */
public class BannerBean implements Serializable {

    /**
     * Pinned at 1 so Java serialization of this bean stays readable while its fields only change
     * compatibly.
     */
    private static final long serialVersionUID = 1L;

    public String banner_image;
    public String banner_url;
    public long updated_time;
    /**
     * Starts false and changes only when a caller sets it.
     */
    public boolean displayed;

    public String getBanner_image() {
        return banner_image;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public long getUpdated_time() {
        return updated_time;
    }

    public void setUpdated_time(long updated_time) {
        this.updated_time = updated_time;
    }

    public boolean isDisplayed() {
        return displayed;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }
}
