/*
 * Pairs a dicCode string with a showName string, with plain getters and setters and no other
 * logic.
 */
package com.cyvirex.module_sunny_manager.zlbb.bean;

public class SunTypeBean {

    String dicCode;
    String showName;

    public String getDicCode() {
        return dicCode;
    }

    public String getShowName() {
        return showName;
    }

    public void setDicCode(String dicCode) {
        this.dicCode = dicCode;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
