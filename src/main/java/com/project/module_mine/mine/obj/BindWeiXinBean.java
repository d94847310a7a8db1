package com.project.module_mine.mine.obj;

/**
 * A WeChat account to bind to the user: the openid and access token of its authorization, and the
 * nickname the server returns once it is bound.
 */
public class BindWeiXinBean {

    private String openid;
    private String wxAccessToken;
    private String nickName;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getWxAccessToken() {
        return wxAccessToken;
    }

    public void setWxAccessToken(String wxAccessToken) {
        this.wxAccessToken = wxAccessToken;
    }

    public String getNickName() {
        return nickName;
    }
}
