/*
 * Holds two links for the right side of the header, each paired with a cover image URL: link goes
 * with link_cover_url, and link2 goes with link2_cover_url.
 */
package com.core.lib_common.bean.init;

import java.io.Serializable;

/**
 * The two hot links at the right of the header.
 */
public class HeaderRightHotIcon implements Serializable {

    private static final long serialVersionUID = 1L;

    public String link;
    public String link_cover_url;
    /**
     * The second pair is independent of the first, so either pair may be null while the other is
     * set.
     */
    public String link2;
    public String link2_cover_url;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLink_cover_url() {
        return link_cover_url;
    }

    public void setLink_cover_url(String link_cover_url) {
        this.link_cover_url = link_cover_url;
    }

    public String getLink2() {
        return link2;
    }

    public void setLink2(String link2) {
        this.link2 = link2;
    }

    public String getLink2_cover_url() {
        return link2_cover_url;
    }

    public void setLink2_cover_url(String link2_cover_url) {
        this.link2_cover_url = link2_cover_url;
    }
}
