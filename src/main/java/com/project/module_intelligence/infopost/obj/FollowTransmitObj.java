/*
 * Holds an id and a display name as two plain strings with getters and setters and no validation
 * or other logic.
 */
package com.project.module_intelligence.infopost.obj;

public class FollowTransmitObj {

    private String transmitId;
    private String transmitName;

    public String getTransmitId() {
        return transmitId;
    }

    public void setTransmitId(String transmitId) {
        this.transmitId = transmitId;
    }

    public String getTransmitName() {
        return transmitName;
    }

    public void setTransmitName(String transmitName) {
        this.transmitName = transmitName;
    }
}
