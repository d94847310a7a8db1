/*
 * A plain serializable record for one matrix account: a numeric id, name, picture URL, link URL
 * and description, each public and paired with a getter and setter that do no validation.
 */
package com.core.lib_common.bean.articlelist;

import java.io.Serializable;

/**
 * An account of the province's media matrix.
 */
public class HebeiMatrixItemData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A primitive long, so a missing id reads as 0 rather than null.
     */
    public long id;
    public String name;
    public String pic_url;
    public String url;
    public String description;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
