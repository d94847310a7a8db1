/*
 * Holds an imei string and an isImei flag; setImei is overloaded, with a boolean argument setting
 * the flag and a String argument setting the text.
 */
package com.project.common.obj;

public class ImeiObj {
    public String imei;
    public boolean isImei;

    public boolean isImei() {
        return isImei;
    }

    public void setImei(boolean imei) {
        isImei = imei;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
