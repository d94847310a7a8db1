/*
 * Holds a link check result: the pass flag and a url string.
 */
package com.core.lib_common.bean;

import java.io.Serializable;

/**
 * Whether a link may be opened in the app.
 */
public class UrlCheckResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * pass defaults to false, so a result that was never set reads as not allowed.
     */
    public boolean pass;
    public String url;

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
