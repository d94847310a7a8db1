/*
 * Serializable holder of twenty-two String fields, each with a getter and setter and no logic. It
 * shares msgId, dicName, processamento, place, the region names, inDate and approveState with
 * MessageDetailBean, but it has no lists and no numbers. Every value, dates and states included,
 * is kept as text and is null until set.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * The process record of a message as the detail sheet shows it: where it came from, the dates of each step and the reasons given.
 */
public class MessageDetai implements Serializable {

    /**
     * msgId ties this record to the message it describes.
     */
    private String msgId;
    private String dicName;
    private String source;
    private String inDate;
    /**
     * provinceName, cityName and countryName are three separate names; nothing here joins them, so
     * a screen that wants one line must build it.
     */
    private String provinceName;
    private String cityName;
    private String countryName;
    private String place;
    private String processamento;
    private String depName;
    /**
     * replyDate, auditDate, limitDate and overDate are unparsed strings, so any comparison between
     * them is a string comparison unless the caller parses them.
     */
    private String replyDate;
    private String auditDate;
    private String limitDate;
    private String overDate;
    /**
     * rejectReason, ignoreReason and the reason field below are kept apart, and each stays null
     * when not set.
     */
    private String rejectReason;
    private String ignoreReason;
    /**
     * approveState is a String here, as on CommentBean and DeptReplyListBean, so it is compared as
     * text.
     */
    private String approveState;
    private String reason;
    /**
     * addDate, applyDate and approveDate, like the dates above, are held exactly as set.
     */
    private String addDate;
    private String approveRemark;
    private String applyDate;
    private String approveDate;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getDicName() {
        return dicName;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getProcessamento() {
        return processamento;
    }

    public void setProcessamento(String processamento) {
        this.processamento = processamento;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getReplyDate() {
        return replyDate;
    }

    public void setReplyDate(String replyDate) {
        this.replyDate = replyDate;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getLimitDate() {
        return limitDate;
    }

    public void setLimitDate(String limitDate) {
        this.limitDate = limitDate;
    }

    public String getOverDate() {
        return overDate;
    }

    public void setOverDate(String overDate) {
        this.overDate = overDate;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getIgnoreReason() {
        return ignoreReason;
    }

    public void setIgnoreReason(String ignoreReason) {
        this.ignoreReason = ignoreReason;
    }

    public String getApproveState() {
        return approveState;
    }

    public void setApproveState(String approveState) {
        this.approveState = approveState;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getApproveRemark() {
        return approveRemark;
    }

    public void setApproveRemark(String approveRemark) {
        this.approveRemark = approveRemark;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }
}
