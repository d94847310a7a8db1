/*
 * Holds one column entry from search results as a plain mutable bean with a getter and setter for
 * each field. No value is checked or converted, so each reads back exactly as set, and an unset
 * field is null, except innerId, which defaults to 0.
 */
package com.project.module_home.homesearch.bean;

public class ColumnlistInSearchObj {
    private String channelId;
    private String columnImg;
    private String columnName;
    private String createId;
    private String createTime;
    private String endFlag;
    /**
     * The only numeric field; every other value, including createTime and endFlag, is kept as a
     * String.
     */
    private int innerId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getColumnImg() {
        return columnImg;
    }

    public void setColumnImg(String columnImg) {
        this.columnImg = columnImg;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getInnerId() {
        return innerId;
    }

    public void setInnerId(int innerId) {
        this.innerId = innerId;
    }

    public String getEndFlag() {
        return endFlag;
    }

    public void setEndFlag(String endFlag) {
        this.endFlag = endFlag;
    }
}
