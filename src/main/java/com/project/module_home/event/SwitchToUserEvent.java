/*
 * Event holding an int type. setType returns this, so it can be created and set in one expression.
 */
package com.project.module_home.event;

/**
 * description tab切换到特定的用户tab
 */
public class SwitchToUserEvent {
    private int type;

    public int getType() {
        return type;
    }

    public SwitchToUserEvent setType(int type) {
        this.type = type;
        return this;
    }
}
