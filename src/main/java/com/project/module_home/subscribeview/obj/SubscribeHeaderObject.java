/*
 * Holds the header data of a subscription page: logo, subscriber count, description, share
 * address, collected state, owner type and order amount. getOrderNumberFormat gives a short
 * display form of the count.
 */
package com.project.module_home.subscribeview.obj;

import java.text.DecimalFormat;

public class SubscribeHeaderObject extends SubjectHeaderData {

    //订阅页头部数据类
    private String logoUrl;//logo标识地址

    private int orderNumber;//订阅人数

    private String describe;//描述

    private String shareUrl;//分享地址

    private boolean isCollect;

    private String owertType;
    private String orderAmount;

    /**
     * Only these three fields are set here; the rest stay null or false until their setters run.
     */
    public SubscribeHeaderObject(String logoUrl, int orderNumber, String describe) {
        this.logoUrl = logoUrl;
        this.orderNumber = orderNumber;
        this.describe = describe;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    /**
     * Counts above 10000 are divided by 10000 and printed with two decimals plus 万, e.g. 25600
     * gives 2.56 and "2.56万"; 10000 itself stays "10000" because the test is strict.
     */
    public String getOrderNumberFormat() {
        String num = String.valueOf(orderNumber);
        if(orderNumber > 10000) {
            double temp = orderNumber / 10000.0;
            DecimalFormat format = new DecimalFormat("#.00");
            num = format.format(temp) + "万";
        }
        return num;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getOwertType() {
        return owertType;
    }

    public void setOwertType(String owertType) {
        this.owertType = owertType;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
