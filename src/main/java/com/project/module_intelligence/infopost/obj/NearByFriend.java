package com.project.module_intelligence.infopost.obj;

import java.io.Serializable;

/**
 * A post, person or journalist near the map centre. It rides in a marker's extra bundle, hence
 * Serializable.
 */
public class NearByFriend implements Serializable {
    private String innerId;
    private String headImg;
    private double latitude;
    private double longitude;

    public String getInnerId() {
        return innerId;
    }

    public void setInnerId(String innerId) {
        this.innerId = innerId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
