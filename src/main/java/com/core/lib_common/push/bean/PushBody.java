/*
 * A plain serialisable holder of a push message, written back out as JSON by Gson when a
 * notification is shown; each public field can also be reached through a getter and a setter.
 */
package com.core.lib_common.push.bean;

import java.io.Serializable;

/**
 * The content of a push message.
 */
public class PushBody implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * NotifyHelper uses this as both the notification id and the tap's request code, so equal ids
     * replace each other in the tray.
     */
    public int id;
    public String title;
    public String content;
    public int type;
    public String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
