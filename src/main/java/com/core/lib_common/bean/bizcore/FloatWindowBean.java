package com.core.lib_common.bean.bizcore;

import java.io.Serializable;
import java.util.List;

/**
 * A floating window over a channel.
 */
public class FloatWindowBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;
    public String pic_url;
    public String url;
    public boolean closable;
    /** The windows of the page (a channel's, or the home's): each a picture and its link. */
    public List<FloatWindowBean> index_window;

    public List<FloatWindowBean> getIndex_window() {
        return index_window;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public boolean isClosable() {
        return closable;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
    }
}
