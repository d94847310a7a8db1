package com.peldevia.zheng.bean;

import com.core.utils.SPHelper;
import com.draletec.yutils.SpUtils;
import com.peldevia.zheng.common.GlobalConstant;
import java.io.Serializable;

/**
 * A login to the back office: the token, the role (Admin for the centre), the department and the names of the user.
 */
public class Token implements Serializable {

    private String accessToken;
    private String roleCode;
    private String depId;
    private String depName;
    private String userName;
    private String loginName;
    private String userId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Keeps this login for the next requests: the token the interceptor sends, and the role,
     * department and names the screens read.
     */
    public void save() {
        SPHelper.put("key_yglz_token", accessToken);
        SpUtils.putString(GlobalConstant.TOKEN, accessToken);
        SpUtils.putString(GlobalConstant.ROLECODE, roleCode);
        SpUtils.putString(GlobalConstant.DEPTID, depId);
        SpUtils.putString(GlobalConstant.DEPTNAME, depName);
        SpUtils.putString(GlobalConstant.USERNAME, userName);
        SpUtils.putString(GlobalConstant.LOGINNAME, loginName);
        SpUtils.putString(GlobalConstant.USERID, userId);
        SpUtils.putBoolean(GlobalConstant.IS_LOGIN, true);
    }
}
