/*
 * Describes one column in search results: its id, name, picture URL, description, a subscribed
 * flag and a has_more flag. The fields are public and mirrored by accessor pairs, with no
 * validation.
 */
package com.core.lib_common.bean.search;

import java.io.Serializable;

/**
 * A column found by a search.
 */
public class ColumnBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public long id;
    public String name;
    public String pic_url;
    public String description;
    public boolean subscribed;
    /**
     * Sits on each column rather than on the list. SearchResponse keeps its own has_more as well,
     * and the two are never linked here.
     */
    public boolean has_more;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
