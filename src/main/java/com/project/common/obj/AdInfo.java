/*
 * Plain Serializable holder for an ad's link URL, image, status string and small id. Because it
 * goes through Java serialization, any field added here must be serializable too.
 */
package com.project.common.obj;

import java.io.Serializable;

public class AdInfo implements Serializable {

    /**
     * All four values are kept as unparsed strings. Nothing here checks the status or URL format.
     */
    private String adUrl, adImg, adStatus,smallId;
    public String getAdImg() {
        return adImg;
    }
    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }
    public String getAdStatus() {
        return adStatus;
    }
    public void setAdStatus(String adStatus) {
        this.adStatus = adStatus;
    }
    public String getAdUrl() {
        return adUrl;
    }
    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }


    public String getSmallId() {
        return smallId;
    }

    public void setSmallId(String smallId) {
        this.smallId = smallId;
    }
}
