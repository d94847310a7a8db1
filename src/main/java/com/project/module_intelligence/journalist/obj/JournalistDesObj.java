/*
 * Carries the text and labels that JCenterDesFragment hands to its adapter. The fragment turns
 * null text into empty strings first but passes lableList on as given, so the list can be null.
 */
package com.project.module_intelligence.journalist.obj;

import java.util.List;

/**
 * The profile tab's content: self introduction, signature and labels.
 */
public class JournalistDesObj {
    private String des;
    private String sign;
    private List<String> lableList;

    /**
     * Leaves all three fields null.
     */
    public JournalistDesObj() {
    }

    public JournalistDesObj(String des, String sign, List<String> lableList) {
        this.des = des;
        this.sign = sign;
        this.lableList = lableList;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public List<String> getLableList() {
        return lableList;
    }

    public void setLableList(List<String> lableList) {
        this.lableList = lableList;
    }
}
