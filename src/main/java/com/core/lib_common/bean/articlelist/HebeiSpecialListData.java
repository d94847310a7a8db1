/*
 * Describes one entry of the topic list: a string id, title, picture, link, publish time and list
 * position. published_at is a primitive long that defaults to 0, while sort_number is a boxed Long
 * that stays null when absent. sort_number has no accessor, so code reads and sets it through the
 * public field.
 */
package com.core.lib_common.bean.articlelist;

import java.io.Serializable;

/**
 * A special topic of the list of topics.
 */
public class HebeiSpecialListData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;
    public String title;
    public String pic_url;
    public String url;
    public long published_at;
    /** The topic's place in the list: the cursor of the next page. */
    public Long sort_number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public long getPublished_at() {
        return published_at;
    }

    public void setPublished_at(long published_at) {
        this.published_at = published_at;
    }
}
