/*
 * Holds one comment the signed-in user wrote: the author's name and head image, the comment text,
 * when it was written, and the title of the message it is on. It has only getters and setters, and
 * it is Serializable so that it can be put into an Intent or a Bundle.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * A comment of the signed-in user on a message.
 */
public class MyComment implements Serializable {

    private String userName;
    private String headImg;
    private String comment;
    /**
     * Kept as the text the server sends. Nothing here parses it into a date.
     */
    private String inDate;
    private String msgTitle;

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

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }
}
