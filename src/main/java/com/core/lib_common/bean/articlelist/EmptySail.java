package com.core.lib_common.bean.articlelist;

import java.io.Serializable;

/**
 * The placeholder row of an empty list.
 */
public class EmptySail implements Serializable {

    private static final long serialVersionUID = 1L;

    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
