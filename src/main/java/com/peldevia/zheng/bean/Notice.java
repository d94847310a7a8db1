/*
 * Carries one notice sent to the signed-in user: its id, title, content and the date it came in.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * A notice (certificate) sent to the signed-in user.
 */
public class Notice implements Serializable {

    private String id;
    private String title;
    private String content;
    /**
     * The date stays a string, so any ordering or formatting happens wherever it is shown.
     */
    private String inDate;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }
}
