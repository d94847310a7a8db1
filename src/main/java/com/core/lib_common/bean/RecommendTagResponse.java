/*
 * Holds one page of a tag's recommendations: day groups in list, has_more for whether another page
 * follows, and a share url for the tag.
 */
package com.core.lib_common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the recommendations of a tag.
 */
public class RecommendTagResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<RecommendGroupBean> list;
    /**
     * has_more is false unless set, so a reply that lacks it reads as having no further page.
     */
    public boolean has_more;
    public String tag_share_url;

    public List<RecommendGroupBean> getList() {
        return list;
    }

    public void setList(List<RecommendGroupBean> list) {
        this.list = list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public String getTag_share_url() {
        return tag_share_url;
    }

    public void setTag_share_url(String tag_share_url) {
        this.tag_share_url = tag_share_url;
    }
}
