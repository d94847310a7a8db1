/*
 * Row of the reading history: an int key, the viewed item's id, type and data, the save day, and a
 * creation time, plus an in-memory check flag that the history list uses for selection.
 */
package com.project.common.entities;

import com.project.common.sqlUtil.xutildata.db.annotation.Column;
import com.project.common.sqlUtil.xutildata.db.annotation.Id;

/**
 * One viewed content item per day (the reading history).
 */
public class ViewHistoryEntity {

    /**
     * Unlike the String keys of the other tables, this key is an int.
     */
    @Id(column = "id")
    private int viewId;
    private String newId;
    private int newType;
    private String newData;
    private String saveDate;
    /**
     * The long creation time is stored under the column name time rather than under its field
     * name.
     */
    @Column(column = "time")
    private long createTime;
    /** Selection state in the history list; not stored. */
    private transient boolean check;

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public int getNewType() {
        return newType;
    }

    public void setNewType(int newType) {
        this.newType = newType;
    }

    public String getNewData() {
        return newData;
    }

    public void setNewData(String newData) {
        this.newData = newData;
    }

    public String getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(String saveDate) {
        this.saveDate = saveDate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Because the flag is not stored, it holds only the list's selection state for this instance.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
