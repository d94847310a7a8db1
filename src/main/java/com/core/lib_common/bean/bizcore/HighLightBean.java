/*
 * Marks a stretch of text as highlighted by two indices and the highlighted content. The class
 * stores these values only and applies nothing itself.
 */
package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

/**
 * A highlighted stretch of a text: characters start (inclusive) to end (exclusive).
 */
public class HighLightBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Neither index is checked against the other or against the text length. For example, start 5
     * and end 3 are stored as given.
     */
    public int start;
    public int end;
    public String content;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
