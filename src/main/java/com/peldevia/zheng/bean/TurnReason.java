package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * A reason for sending a message back.
 */
public class TurnReason implements Serializable {

    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
