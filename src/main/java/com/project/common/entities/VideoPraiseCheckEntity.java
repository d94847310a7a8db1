/*
 * Row of the liked-videos table, keyed by praiseId in column id.
 */
package com.project.common.entities;

import com.project.common.sqlUtil.xutildata.db.annotation.Id;

/**
 * A video the user has liked.
 */
public class VideoPraiseCheckEntity {

    /**
     * The key is praiseId and not the video's id; newId is a separate, non-key column.
     */
    @Id(column = "id")
    private String praiseId;
    private String newId;
    private int praiseTime;

    public String getPraiseId() {
        return praiseId;
    }

    public void setPraiseId(String praiseId) {
        this.praiseId = praiseId;
    }

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public int getPraiseTime() {
        return praiseTime;
    }

    public void setPraiseTime(int praiseTime) {
        this.praiseTime = praiseTime;
    }
}
