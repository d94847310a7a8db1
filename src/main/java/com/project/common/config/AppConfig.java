/*
 * Holds the theme and feature switches that AppConfigManagerUtils parses with fastjson from the
 * server's "summary" JSON. Each field has a getter and setter pair, which fastjson uses to bind
 * the JSON key of the same name. A key absent from the JSON leaves an int field at 0 and leaves
 * the String and both nested objects null. AppConfigTypeConst.appConfig reads isChange and
 * subChangeType to decide whether a view is drawn in grey.
 */
package com.project.common.config;

import com.project.common.obj.AppConfigColors;
import com.project.common.obj.AppConfigImgs;

/**
 * Fields are package-private, so code outside com.project.common.config must go through the
 * accessors.
 */
public class AppConfig {

    /**
     * isChange : 1
     * colors : {"titledefaultcolor":"#FFFFFF","subpagetitlecolor":"#fff8ef","homeTitleColor":"#FFFFFF","subscribetitlecolor":"#FFFFFF","joinyglzcolor":"#FFFFFF","subpagebgcolor":"#dc6002","homepagetitlecolor":"","subscribebgcolor":"#F45213","titledefaultbgcolor":"#E62134"}
     * subChangeType : 4
     * shopStatusType : 1
     * yglzStatusType : 1
     * yglzChangeType : 4
     * youzanhome : yes
     * showNewsRightInfo : 0
     * showSearchAudio : 2
     * homeIconType : 0
     */

    int isChange;
    //    统一展示黑色色调：isChange=1 且 subChangeType=1
    /*修改类型
    * 黑色色调：
    中秋态：
    国庆态：
    越美E20：
    新春态：
    春天态：
    微泽公版态：
    微信公众号：
    冰雪态：*/
    int subChangeType;
    //首页底部tab切换色调的页面，阅读订阅返回true，父页面返回true，其余返回false。
    int homeIconType;
    //是否开启艺搜语音开关
    int showSearchAudio;
    //订阅是否关闭友赞功能
    String youzanhome;
    /*
     *yglzChangeType 修改类型
     * 黑色色调：
       中秋态：
       国庆态：
       越美E20：
       新春态：
       春天态：
       微泽公版态：
       微信公众号：
       冰雪态：
     *  圆规工作枪状态：
     * */
    int yglzChangeType;
    /*
     * 0:未开通圆规工作枪 1: 开通圆规工作枪
     * */
    int yglzStatusType;
    /*
     *0:   店铺未开通
     *  1: 店铺开通并审核通过
     * */
    int shopStatusType;
    //新闻列表资讯显示（0：显示、1：不显示）
    int showNewsRightInfo;
    /**
     * colors : {"titledefaultcolor":"#FFFFFF","subpagetitlecolor":"#fff8ef","homeTitleColor":"#FFFFFF","subscribetitlecolor":"#FFFFFF","joinyglzcolor":"#FFFFFF","subpagebgcolor":"#dc6002","homepagetitlecolor":"","subscribebgcolor":"#F45213","titledefaultbgcolor":"#E62134"}
     */

    AppConfigImgs imgs;
    /**
     * imgs and colors carry nested JSON objects. With no "colors" key, getColors returns null, so
     * a caller must check before reading a color.
     */
    AppConfigColors colors;

    /**
     * isChange is compared to 1, and any other value, including the 0 left by a missing key, keeps
     * views in full color.
     */
    public int getIsChange() {
        return isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public AppConfigImgs getImgs() {
        return imgs;
    }

    public void setImgs(AppConfigImgs imgs) {
        this.imgs = imgs;
    }

    public AppConfigColors getColors() {
        return colors;
    }

    public void setColors(AppConfigColors colors) {
        this.colors = colors;
    }


    /**
     * Matched by equality against the type each screen passes to AppConfigTypeConst.appConfig.
     * With isChange 1 and subChangeType 1, a screen passing 1 is greyed and one passing 2 is not.
     */
    public int getSubChangeType() {
        return subChangeType;
    }

    public void setSubChangeType(int subChangeType) {
        this.subChangeType = subChangeType;
    }

    public int getHomeIconType() {
        return homeIconType;
    }

    public void setHomeIconType(int homeIconType) {
        this.homeIconType = homeIconType;
    }

    public int getShowSearchAudio() {
        return showSearchAudio;
    }

    public void setShowSearchAudio(int showSearchAudio) {
        this.showSearchAudio = showSearchAudio;
    }

    /**
     * youzanhome is the only String switch, and it is returned exactly as parsed, with no change
     * to case or blanks.
     */
    public String getYouzanhome() {
        return youzanhome;
    }

    public void setYouzanhome(String youzanhome) {
        this.youzanhome = youzanhome;
    }

    public int getYglzChangeType() {
        return yglzChangeType;
    }

    public void setYglzChangeType(int yglzChangeType) {
        this.yglzChangeType = yglzChangeType;
    }

    public int getYglzStatusType() {
        return yglzStatusType;
    }

    public void setYglzStatusType(int yglzStatusType) {
        this.yglzStatusType = yglzStatusType;
    }

    public int getShopStatusType() {
        return shopStatusType;
    }

    public void setShopStatusType(int shopStatusType) {
        this.shopStatusType = shopStatusType;
    }

    public int getShowNewsRightInfo() {
        return showNewsRightInfo;
    }

    public void setShowNewsRightInfo(int showNewsRightInfo) {
        this.showNewsRightInfo = showNewsRightInfo;
    }
}
