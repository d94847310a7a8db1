/*
 * Describes one entry of a volunteer user list as plain stored values: profile text and image,
 * code and type, an amount, and the paging values currentPage and pageSize carried on each entry
 * as strings. Nothing is parsed or validated.
 */
package com.project.module_intelligence.journalist.obj;

/**
 * @desc :  志愿者服务的用户列表
 */

public class VolunteerListObj {

    /**
     * Read back as long; two setters write it, one taking int and one taking long.
     */
    private long innerId;
    private String amount;
    /**
     * Paging values are stored on each entry rather than on the list.
     */
    private String currentPage;
    private String headImg;
    private String name;
    private String pageSize;
    private String selfIntroduction;
    private String signature;
    private String volCode;
    private String volType;

    public long getInnerId() {
        return innerId;
    }

    /**
     * The int is widened to long, so both setters store the same number, for example 42 becomes
     * 42L.
     */
    public void setInnerId(int innerId) {
        this.innerId = innerId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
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

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getSelfIntroduction() {
        return selfIntroduction;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    /**
     * Long overload of the setter above; the value is stored unchanged.
     */
    public void setInnerId(long innerId) {
        this.innerId = innerId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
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
