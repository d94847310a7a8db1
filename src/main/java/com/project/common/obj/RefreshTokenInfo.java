/*
 * Holds the fields a token refresh returns: user id, access and refresh tokens, user type, and the
 * vip and reporter flags. All are strings with plain accessors that do no checks. LoginInfo
 * extends this class, so a login result carries these same fields plus its profile data.
 */
package com.project.common.obj;

/**
 * The answer of a token refresh (auto-login): the new tokens and the account's kind and flags.
 */
public class RefreshTokenInfo {

    private String userId;
    private String access_token;
    private String refresh_token;
    /**
     * userType, vipFlag and reporterFlag stay raw strings; no set of allowed values is checked or
     * decoded here.
     */
    private String userType;
    private String vipFlag;
    private String reporterFlag;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(String vipFlag) {
        this.vipFlag = vipFlag;
    }

    public String getReporterFlag() {
        return reporterFlag;
    }

    public void setReporterFlag(String reporterFlag) {
        this.reporterFlag = reporterFlag;
    }
}
