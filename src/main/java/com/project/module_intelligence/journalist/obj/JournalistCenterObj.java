/*
 * Plain bean for the header of a centre page, with the profile, the score values and the volunteer
 * record all on one level. userType is the only int; every other scalar is a String, and nothing
 * here converts or checks it. userId has two setters, and setClientUserId writes the same field
 * under another key name.
 */
package com.project.module_intelligence.journalist.obj;

import java.util.List;

/**
 * The header of a user or journalist centre: profile, score, level, rank and, for volunteers, the volunteer record.
 */
public class JournalistCenterObj {
    /**
     * Journalist id, separate from userId and not filled from it.
     */
    private String reporterId;
    private String userId;
    /**
     * reportName and name are separate fields; neither is filled from the other here.
     */
    private String reportName;
    private String name;
    private String unit;
    /**
     * sex is text as sent; no code mapping is done here.
     */
    private String sex;
    private String replyRatio;
    private String headImg;
    /**
     * bgImg and homepageCover are both kept; no fallback from one to the other is made here.
     */
    private String bgImg;
    private String homepageCover;
    private String signature;
    private String userDes;
    /**
     * Named selfIntroduction here, while IdentityObj spells its field selfIntrduction, so the two
     * do not share the value by name.
     */
    private String selfIntroduction;
    /**
     * Stays 0 when never set, the plain-user value in IdentityObj's list.
     */
    private int userType;
    /**
     * Null until set; no empty list is created here.
     */
    private List<String> lableList;
    private String score;
    private String level;
    private String activeRank;
    /**
     * The volunteer values start here: on one level in this class, nested in
     * IdentityObj.VolunteerInfoVoBean, and null until set.
     */
    private String activityTime;
    private String amount;
    private String rankNo;
    /**
     * volCode here, volcode in IdentityObj.VolunteerInfoVoBean.
     */
    private String volCode;
    private String volType;

    public String getReporterId() {
        return reporterId;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    /**
     * The identity answer calls the user's id clientUserId; it is the same id as getUserId().
     */
    public void setClientUserId(String clientUserId) {
        // Writes userId directly, so whichever of this and setUserId runs last decides the value.
        this.userId = clientUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getHomepageCover() {
        return homepageCover;
    }

    public void setHomepageCover(String homepageCover) {
        this.homepageCover = homepageCover;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUserDes() {
        return userDes;
    }

    public void setUserDes(String userDes) {
        this.userDes = userDes;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    /**
     * Raw code; the values are listed in IdentityObj's class comment.
     */
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public List<String> getLableList() {
        return lableList;
    }

    public void setLableList(List<String> lableList) {
        this.lableList = lableList;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getActiveRank() {
        return activeRank;
    }

    public void setActiveRank(String activeRank) {
        this.activeRank = activeRank;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRankNo() {
        return rankNo;
    }

    public void setRankNo(String rankNo) {
        this.rankNo = rankNo;
    }

    public String getVolCode() {
        return volCode;
    }

    public void setVolCode(String volCode) {
        this.volCode = volCode;
    }

    public String getVolType() {
        return volType;
    }

    public void setVolType(String volType) {
        this.volType = volType;
    }
}
