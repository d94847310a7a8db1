package com.project.module_mine.user.newspaper.bean;

/**
 * A row of a newspaper's table of contents: a page heading (isfirst "1") or an article of it
 * (isfirst "0", with its content id).
 */
public class NewsPagerContentsObj {

    private String isfirst;
    private String title;
    private String contentid;

    public String getIsfirst() {
        return isfirst;
    }

    public String getTitle() {
        return title;
    }

    public String getContentid() {
        return contentid;
    }
}
