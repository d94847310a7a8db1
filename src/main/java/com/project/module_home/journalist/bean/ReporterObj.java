/*
 * A reporter profile held as strings plus a list of label strings, read and written through plain
 * accessors with no validation. Apart from replyRatio, every field starts as null. The
 * getReportName and setReportName pair reads and writes the reporterName field, so code that maps
 * by accessor name sees "reportName" rather than the field's name.
 */
package com.project.module_home.journalist.bean;

import java.util.List;

public class ReporterObj {

    /**
     * Defaults to "0" rather than null, so an object whose ratio was never set still yields a
     * value.
     */
    private String replyRatio = "0";
    /**
     * This field and reporterType have getters but no setters here, so callers can only read them.
     * They stay null unless filled by something other than these methods.
     */
    private String unit;
    private String reporterType;
    private String reporterDisFlag;
    private String sex;
    private String headImg;
    private String reporterId;
    private String reporterName;
    private String clientUserId;
    private String userDes;
    private String type;
    /**
     * Holds plain strings, not LableListBean objects.
     */
    private List<String> lableList;

    public String getUnit() {
        return unit;
    }

    public String getReporterType() {
        return reporterType;
    }

    public String getClientUserId() {
        return clientUserId;
    }

    public void setClientUserId(String clientUserId) {
        this.clientUserId = clientUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReporterId() {
        return reporterId;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public String getReportName() {
        return reporterName;
    }

    public void setReportName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getUserDes() {
        return userDes;
    }

    public void setUserDes(String userDes) {
        this.userDes = userDes;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getReplyRatio() {
        return replyRatio;
    }

    public void setReplyRatio(String replyRatio) {
        this.replyRatio = replyRatio;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getReporterDisFlag() {
        return reporterDisFlag;
    }

    public void setReporterDisFlag(String reporterDisFlag) {
        this.reporterDisFlag = reporterDisFlag;
    }

    public List<String> getLableList() {
        return lableList;
    }

    public void setLableList(List<String> lableList) {
        this.lableList = lableList;
    }

    /**
     * Wraps one label string in its own object. This is a separate shape from the List<String>
     * that lableList holds.
     */
    public static class LableListBean {

        private String lable;

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }
    }
}
