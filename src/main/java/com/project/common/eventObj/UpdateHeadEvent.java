package com.project.common.eventObj;

/**
 * The user's profile (avatar, name) changed; innerId names the user when known.
 */
public class UpdateHeadEvent {

    private String innerId;

    public String getInnerId() {
        return innerId;
    }

    public void setInnerId(String innerId) {
        this.innerId = innerId;
    }
}
