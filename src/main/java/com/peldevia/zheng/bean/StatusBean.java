/*
 * Pairs an int review state with the name to show for it, as one filter option.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * A review state to filter the lists by.
 */
public class StatusBean implements Serializable {

    /**
     * Defaults to 0 when the answer leaves it out. This class gives no meaning to any value.
     */
    private int status;
    private String statusName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
