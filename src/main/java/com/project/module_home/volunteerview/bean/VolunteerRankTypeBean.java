package com.project.module_home.volunteerview.bean;

/**
 * A sort of the volunteer ranking (time given, people online, activity): its id is sent as the
 * request's sortType.
 */
public class VolunteerRankTypeBean {
    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
