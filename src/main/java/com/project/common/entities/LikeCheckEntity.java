package com.project.common.entities;

import com.project.common.sqlUtil.xutildata.db.annotation.Id;

/**
 * A content item the user has acted on (liked, collected, ...), keyed by its id; commentType
 * tells the kind of action and commentTime when (epoch seconds). Each subclass is its own table.
 */
public class LikeCheckEntity {

    @Id(column = "id")
    private String newId;
    private String commentType;
    private int commentTime;

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public int getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(int commentTime) {
        this.commentTime = commentTime;
    }
}
