/*
 * Carries a login result. It extends RefreshTokenInfo, so the user id, access and refresh tokens,
 * user type and flags come from there. It adds the login flag, mobile, sex, picture, name and a
 * separate token, all as strings with plain accessors.
 */
package com.project.common.obj;

/**
 * The answer of a login: the tokens, the account's kind and flags, and its profile basics.
 */
public class LoginInfo extends RefreshTokenInfo {

    private String loginFlag;
    private String mobile;
    private String sex;
    private String headImg;
    private String name;
    /**
     * token is a field of its own, apart from the inherited access_token and refresh_token;
     * setting one leaves the others unchanged.
     */
    private String token;

    public String getLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(String loginFlag) {
        this.loginFlag = loginFlag;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
