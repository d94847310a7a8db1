/*
 * Row of the table of the user's own comments that await review, keyed by commentId in column id.
 */
package com.project.common.entities;

import com.project.common.sqlUtil.xutildata.db.annotation.Id;

/**
 * One of the user's own comments that is still waiting for review.
 */
public class MyselfNewCommentNoAllowEntity {

    @Id(column = "id")
    private String commentId;
    /**
     * Name, time, content and like count are copied onto the row as shown data.
     */
    private String commentName;
    /**
     * Time and like count are String fields, unlike the int times of the like tables, so any
     * sorting or arithmetic on them needs parsing by the caller.
     */
    private String commentTime;
    private String commentContent;
    private String commentPriseNum;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentPriseNum() {
        return commentPriseNum;
    }

    public void setCommentPriseNum(String commentPriseNum) {
        this.commentPriseNum = commentPriseNum;
    }
}
