/*
 * Shared string constants: the keys under which user and session values are stored, such as
 * department, role, token and login state, plus the address of the complaint entry page. The
 * request interceptor reads ROLECODE and DEPTID when it builds headers.
 */
package com.peldevia.zheng.common;

/**
 * 描述：全局常量
 */
public class GlobalConstant {

    public static final String DEPTNAME = "deptname";//部门名称
    public static final String DEPTID = "deptid";//部门id
    public static final String USERNAME = "username";//用户姓名
    public static final String USERID = "userid";//用户id
    public static final String LOGINNAME = "loginname";//登录名
    public static final String ROLECODE = "roleCode";//角色
    public static final String TOKEN = "token";//token
    public static final String COOKIES = "cookies";//cookies

    public static final String IS_LOGIN = "isLogin";//是否登录
    public static final String PASSWORD = "password";//密码

    public static final String YGLZ_TSTK = "https://complaints.sunny-gov.example/zonglan/#/complaint-info?app_control=1001";//投诉提建议入口
}
