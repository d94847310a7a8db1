package com.project.module_mine.user.newspaper.bean;

/**
 * A newspaper article (getNEWSPAGER_DETAIL): its title is what a share carries.
 */
public class DitigalDetailObj {

    private String contentid;
    private String title;

    public String getContentid() {
        return contentid;
    }

    public String getTitle() {
        return title;
    }
}
