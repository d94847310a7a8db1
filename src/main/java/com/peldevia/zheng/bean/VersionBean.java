/*
 * Carries the newest version string and the URL to fetch it from.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * The newest version of the app.
 */
public class VersionBean implements Serializable {

    /**
     * Kept as text; any comparison with the installed version happens outside this class.
     */
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
