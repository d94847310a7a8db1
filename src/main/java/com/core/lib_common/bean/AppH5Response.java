/*
 * Holds a page's title with its url and content. All three are public strings with plain
 * accessors, and nothing checks that either url or content is set.
 */
package com.core.lib_common.bean;

import java.io.Serializable;

/**
 * A page the app shows as a web page (agreement, privacy policy, about...).
 */
public class AppH5Response implements Serializable {

    private static final long serialVersionUID = 1L;

    public String title;
    public String url;
    public String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
