/*
 * Plain serializable holder for one comment row, with a getter and setter per field and no logic.
 * Every field is a String, so dates and states stay as text and are null until set.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * A comment on a message, as the comment review lists it.
 */
public class CommentBean implements Serializable {

    /**
     * commentID names the comment itself; msgId and msgTitle name the message it was written on.
     */
    private String commentID;
    private String msgId;
    private String msgTitle;
    private String userName;
    private String headImg;
    private String comment;
    private String inDate;
    /**
     * Kept as text, so compare it as a string, not as a number.
     */
    private String approveState;

    public String getCommentID() {
        return commentID;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getApproveState() {
        return approveState;
    }

    public void setApproveState(String approveState) {
        this.approveState = approveState;
    }
}
