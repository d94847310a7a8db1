package com.project.module_home.bean;

/**
 * A picture the server stored after an upload; url is where it can be read from.
 */
public class UploadImgObj {

    private String url;

    public String getUrl() {
        return url;
    }
}
