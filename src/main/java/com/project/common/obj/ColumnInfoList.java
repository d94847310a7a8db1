/*
 * Holds one column entry (channel id, image, name, creator id, creation time and inner id)
 * together with a string flag stored in isSubColumn. That flag can be reached under two names:
 * setIsCollect/getIsCollect and setIsSubColumn/getIsSubColumn all read and write the same field,
 * and isCollect() turns it into a boolean.
 */
package com.project.common.obj;

/**
 * 栏目列表
 */
public class ColumnInfoList {

    private int channelId;
    private String columnImg;
    private String columnName;
    private int createId;
    private String createTime;
    private int innerId;
    /**
     * Defaults to "0", so a newly created object reports isCollect() as false.
     */
    private String isSubColumn="0";

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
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

    public int getCreateId() {
        return createId;
    }

    public void setCreateId(int createId) {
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

    public void setIsCollect(String isCollect) {
        this.isSubColumn = isCollect;
    }

    /**
     * Only the exact string "1" yields true; values such as "0", "true" or " 1" give false.
     */
    public boolean isCollect() {
        return isSubColumn.equals("1") ? true : false;
    }
    public String getIsCollect() {
        return isSubColumn;
    }

    public String getIsSubColumn() {
        return isSubColumn;
    }

    public void setIsSubColumn(String isSubColumn) {
        this.isSubColumn = isSubColumn;
    }
}
