/*
 * Describes one start-screen page: an id, a picture URL, a link URL, a view_type and a duration.
 * All are plain values with defaults of 0 or null until set.
 */
package com.core.lib_common.bean.init;

import java.io.Serializable;

/**
 * A page of the start screen (a picture or video, with its link).
 */
public class AdSplashBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public long id;
    public String pic_url;
    public String url;
    /**
     * An int code whose meanings are decided by the code that reads it; nothing here checks its
     * range.
     */
    public int view_type;
    /**
     * Its unit is not fixed here, and it is 0 when never set.
     */
    public int duration;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
