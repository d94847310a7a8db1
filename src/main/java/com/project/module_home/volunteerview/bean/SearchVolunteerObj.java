/*
 * Holds one volunteer search result as plain fields with getters and setters and no logic: an id
 * string, a name, a head image reference, a signature and an int volType. Unset strings stay null
 * and volType stays 0.
 */
package com.project.module_home.volunteerview.bean;

/**
 * A volunteer found by the volunteer search.
 */
public class SearchVolunteerObj {
    private String innerId;
    private String name;
    private String headImg;
    private String signature;
    private int volType;

    public String getInnerId() {
        return innerId;
    }

    public void setInnerId(String innerId) {
        this.innerId = innerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getVolType() {
        return volType;
    }

    public void setVolType(int volType) {
        this.volType = volType;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
