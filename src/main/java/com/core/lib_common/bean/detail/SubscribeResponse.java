/*
 * Holds the single subscribed flag returned for a column subscription, which stays false until it
 * is set.
 */
package com.core.lib_common.bean.detail;

import java.io.Serializable;

/**
 * The answer to subscribing a column.
 */
public class SubscribeResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean subscribed;

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
