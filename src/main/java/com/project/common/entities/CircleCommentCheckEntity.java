/*
 * Row of the liked circle-posts table; the post id in commentId is the key, stored in column id.
 */
package com.project.common.entities;

import com.project.common.sqlUtil.xutildata.db.annotation.Id;

/**
 * A circle (square) post the user has liked; the post id is the key.
 */
public class CircleCommentCheckEntity {

    @Id(column = "id")
    private String commentId;
    /**
     * The second id and the int time are plain columns beside the key, with no link to it enforced
     * here.
     */
    private String newId;
    private int commentTime;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getNewId() {
        return newId;
    }

    public void setNewId(String newId) {
        this.newId = newId;
    }

    public int getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(int commentTime) {
        this.commentTime = commentTime;
    }
}
