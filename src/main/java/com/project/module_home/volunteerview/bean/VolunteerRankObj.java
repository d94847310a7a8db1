/*
 * Plain data holder with a long innerId and string fields for name, volType, volCode, head image,
 * amount, self introduction, signature and the paging values currentPage and pageSize.
 */
package com.project.module_home.volunteerview.bean;

public class VolunteerRankObj {

    /**
     * Stored as long, with one setter taking an int and one taking a long; the int one widens its
     * argument, so either call fills the same field.
     */
    private long innerId;
    private String name;
    private String volType;
    /**
     * The paging values are held as strings, so callers must parse them before doing arithmetic on
     * them.
     */
    private String currentPage;
    private String volCode;
    private String pageSize;
    private String headImg;
    private String amount;
    private String selfIntroduction;
    private String signature;

    public long getInnerId() {
        return innerId;
    }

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
