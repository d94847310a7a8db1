/*
 * Holds the id and url of one uploaded file as public strings with plain accessors.
 */
package com.core.lib_common.bean;

import java.io.Serializable;

/**
 * An uploaded file.
 */
public class UploadFileResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;
    public String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
