/*
 * Holds one heading of a comment list, a title and a count. The public fields and their paired
 * accessors read and write the same storage.
 */
package com.core.lib_common.bean.comment;

import java.io.Serializable;

/**
 * A heading of the comment list ("hot" or "latest").
 */
public class NewsCommentCategoryBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String title;
    public int count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public NewsCommentCategoryBean() {
    }

    /**
     * The count keeps its default of 0 here.
     */
    public NewsCommentCategoryBean(String title) {
        this.title = title;
    }
}
