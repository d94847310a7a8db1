package com.project.module_mine.user.newspaper.bean;

/**
 * The name of a newspaper page ("01", "A2", ...), in page order.
 */
public class NewsPagerFaceNameObj {

    private String pagename;

    public String getPagename() {
        return pagename;
    }
}
