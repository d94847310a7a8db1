package com.project.common.eventObj;

/**
 * The login token changed: type 1 logged in, 2 logged out or expired.
 */
public class UpdateTokenEvent {

    public int type;

    public UpdateTokenEvent(int type) {
        this.type = type;
    }
}
