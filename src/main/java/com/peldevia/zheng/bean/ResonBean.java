package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * An extension request: the days asked for and the reason.
 */
public class ResonBean implements Serializable {

    private String applyDate;
    private String reason;

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
