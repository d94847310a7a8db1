package com.project.module_mine.user.setting.bean;

/**
 * A translated text block of a photo: its box on the photo ("left top width height" in pixels), how
 * many lines it has, and the translation.
 */
public class TranslateResultObj {

    private String rect;
    private int lineCount;
    private String src;
    private String dst;

    public String getRect() {
        return rect;
    }

    public int getLineCount() {
        return lineCount;
    }

    public String getSrc() {
        return src;
    }

    public String getDst() {
        return dst;
    }
}
