/*
 * Carries one news item as an id, a title and its content text, all kept as plain strings with
 * getters and setters.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * A news item of the back office.
 */
public class NewsDetail implements Serializable {

    /**
     * A String id, used as given. No number format is assumed.
     */
    private String docid;
    private String title;
    private String content;

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
