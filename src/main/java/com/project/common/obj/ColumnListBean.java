/*
 * A column entry like ColumnInfoList, but every id is kept as a string, and an isSelected flag
 * takes the place of the subscription flag. Accessors assign and return fields directly.
 */
package com.project.common.obj;

/**
 * 栏目列表
 */
public class ColumnListBean {

    private String channelId;
    private String columnImg;
    private String columnName;
    private String createId;
    private String createTime;
    private String innerId;
    /**
     * isSelected starts false and is not tied to any other field.
     */
    private boolean isSelected;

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

    /**
     * The createTime field is reached through getCreteTime/setCreteTime, so the accessor property
     * is named creteTime even though the field is createTime.
     */
    public String getCreteTime() {
        return createTime;
    }

    public void setCreteTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInnerId() {
        return innerId;
    }

    public void setInnerId(String innerId) {
        this.innerId = innerId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
