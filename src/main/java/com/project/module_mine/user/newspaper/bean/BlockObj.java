package com.project.module_mine.user.newspaper.bean;

/**
 * An article's area on a newspaper page: its content id and its box as fractions of the page image
 * (left, top, width, height, each "0".."1" as text).
 */
public class BlockObj {

    private String blockid;
    private String left;
    private String top;
    private String width;
    private String height;

    public String getBlockid() {
        return blockid;
    }

    public String getLeft() {
        return left;
    }

    public String getTop() {
        return top;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
