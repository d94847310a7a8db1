/*
 * The data for a reward action: a balance plus reporter identity fields matching those in
 * ReporterObj, all held as strings with plain getters and setters.
 */
package com.project.module_home.journalist.bean;

public class RewardParamObj {

    /**
     * A String here, whereas MineBalanceObj holds its balance as a double, so callers must convert
     * between the two.
     */
    private String balance;
    private String clientUserId;
    private String reporterId;
    private String reporterName;
    private String userDes;
    private String sex;
    /**
     * Has no default, unlike ReporterObj, where replyRatio starts as "0". Here it stays null until
     * set.
     */
    private String replyRatio;
    private String headImg;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getReporterId() {
        return reporterId;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public String getClientUserId() {
        return clientUserId;
    }

    public void setClientUserId(String clientUserId) {
        this.clientUserId = clientUserId;
    }

    /**
     * Maps to the reporterName field, matching the accessor names used in ReporterObj.
     */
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
}
