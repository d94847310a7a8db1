/*
 * Plain data holder for one reporter entry in search results. It has only getters and setters and
 * no logic. Every value, including the reply ratio and sex, is kept as a String, so callers must
 * parse or compare these values as text.
 */
package com.project.module_home.bean;

import java.util.List;

/**
 * @description: 搜索结果中的记者obj
 * @fileName : JournalistInSearchObj
 */
public class JournalistInSearchObj {
    private String clientUserId;
    private String headImg;
    /**
     * Kept as text. Convert it before doing any arithmetic or comparing it as a number.
     */
    private String replyRatio;
    private String reporterId;
    private String reporterName;
    private String sex;
    private String userDes;
    private String unit;
    private String reporterDisFlag;// 是否已关注需要调用接口查询0-未关注 1-已关注
    /**
     * Stays null until setLableList is called, so callers must check it before iterating.
     */
    private List<String> lableList;
    private String signature;
    public String getClientUserId() {
        return clientUserId;
    }

    public void setClientUserId(String clientUserId) {
        this.clientUserId = clientUserId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getReplyRatio() {
        return replyRatio;
    }

    public void setReplyRatio(String replyRatio) {
        this.replyRatio = replyRatio;
    }

    public String getReporterId() {
        return reporterId;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserDes() {
        return userDes;
    }

    public void setUserDes(String userDes) {
        this.userDes = userDes;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Because the flag is a String, test it with equals rather than ==.
     */
    public String getReporterDisFlag() {
        return reporterDisFlag;
    }

    public void setReporterDisFlag(String reporterDisFlag) {
        this.reporterDisFlag = reporterDisFlag;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes also changes this
     * object.
     */
    public List<String> getLableList() {
        return lableList;
    }

    /**
     * Keeps the caller's list by reference. Later changes to that list show through this getter.
     */
    public void setLableList(List<String> lableList) {
        this.lableList = lableList;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
