package com.project.module_home.bean;

/**
 * One picture of an image-gallery article, with the text shown under it.
 */
public class NewsImagePageObject {

    private String url;
    private String content;

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
