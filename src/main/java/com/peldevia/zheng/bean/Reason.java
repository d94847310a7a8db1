/*
 * Carries one text field: the reason a message was ignored.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * A reason for ignoring a message.
 */
public class Reason implements Serializable {

    private String ignoreReason;

    public String getIgnoreReason() {
        return ignoreReason;
    }

    public void setIgnoreReason(String ignoreReason) {
        this.ignoreReason = ignoreReason;
    }
}
