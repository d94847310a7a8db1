/*
 * Holds one unread-message record as plain fields read through getters. Every field except status
 * has only a getter, so status is the one value callers can change, through setStatus.
 */
package com.project.module_mine.mine.obj;

/**
 * An unread message of the user (getUnReadedMsgList): who did what (msg), on which content
 * (sourceType, sourceId, the linked text), and the sender's name, picture, sex, kind and description.
 */
public class MsgInfoObjV7 {

    private String innerId;
    private String msg;
    private String msgLinkedContent;
    private String operaType;
    private String sourceType;
    private String sourceId;
    private String intelKind;
    /**
     * Being an int, albumId reads 0 when it is never filled, while each String field reads null.
     */
    private int albumId;
    private String timeStr;
    private String userName;
    private String userImg;
    private String userDes;
    private String userKinds;
    private String sex;
    /** "0" unread, "1" read */
    private String status;

    public String getInnerId() {
        return innerId;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgLinkedContent() {
        return msgLinkedContent;
    }

    public String getOperaType() {
        return operaType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getIntelKind() {
        return intelKind;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserDes() {
        return userDes;
    }

    public String getUserKinds() {
        return userKinds;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    /**
     * This is the only setter on the class, and it does not check the value against "0" or "1".
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
