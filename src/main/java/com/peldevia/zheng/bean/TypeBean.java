/*
 * Carries one dictionary entry: a code for requests, a dictionary name and a separate display
 * name.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * A dictionary entry: a message type, department category or transfer mode.
 */
public class TypeBean implements Serializable {

    private String dicCode;
    private String dicName;
    /**
     * Kept apart from `dicName`, so the text shown can differ from the dictionary name.
     */
    private String showName;

    public String getDicCode() {
        return dicCode;
    }

    public void setDicCode(String dicCode) {
        this.dicCode = dicCode;
    }

    public String getDicName() {
        return dicName;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
