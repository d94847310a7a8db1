/*
 * Holds a reporter's profile as plain String fields with getters and setters and no other logic.
 * Several accessors use Reporter names while their fields use bigshot names: for example,
 * getReporterId and setReporterId read and write bigshotId. Code that maps by bean property sees
 * names like reporterId and reporterName, while code that maps by field sees bigshotId and
 * bigshotName. Numeric-looking values such as replyRatio are stored as text and must be parsed by
 * whoever uses them.
 */
package com.project.module_intelligence.main.obj;

public class EventMasterObj {
    /**
     * 爆料人显示标识
     */
    private String bigshotFlag;

    /**
     * This accessor pair exposes the bigshotFlag field under the property name reporterDisFlag.
     */
    public String getReporterDisFlag() {
        return bigshotFlag;
    }

    public void setReporterDisFlag(String bigshotFlag) {
        this.bigshotFlag = bigshotFlag;
    }

    /**
     * 爆料人id
     */
    private String bigshotId;

    /**
     * 爆料人名字
     */
    private String bigshotName;

    /**
     * 爆料人类型
     */
    private String bigshotType;

    /**
     * 用户ID
     */
    private String clientUserId;

    private String sex;

    private String unit;

    private String userDes;

    private String cityId;

    private String headImg;

    private String mobile;

    /**
     * replyRatio is kept as a String, so it can be null or non-numeric unless callers parse it and
     * check the result.
     */
    private String replyRatio;

    private String reporterType;

    private String userType;

    public String getReporterId() {
        return bigshotId;
    }

    public void setReporterId(String bigshotId) {
        this.bigshotId = bigshotId;
    }

    /**
     * getReporterName and setReporterName wrap bigshotName, so the property and field names
     * differ.
     */
    public String getReporterName() {
        return bigshotName;
    }

    /**
     * Unlike the other bigshot fields, bigshotType keeps its field name in its accessors.
     */
    public String getBigshotType() {
        return bigshotType;
    }

    public void setBigshotType(String bigshotType) {
        this.bigshotType = bigshotType;
    }

    public void setReporterName(String bigshotName) {
        this.bigshotName = bigshotName;
    }

    public String getClientUserId() {
        return clientUserId;
    }

    public void setClientUserId(String clientUserId) {
        this.clientUserId = clientUserId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUserDes() {
        return userDes;
    }

    public void setUserDes(String userDes) {
        this.userDes = userDes;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReplyRatio() {
        return replyRatio;
    }

    public void setReplyRatio(String replyRatio) {
        this.replyRatio = replyRatio;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
