/*
 * Wraps one int status for the user's notices and gives its values no meaning of its own.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * Whether the signed-in user has unread notices.
 */
public class NoticeStatus implements Serializable {

    /**
     * Reads 0 when the answer leaves it out.
     */
    private int myNoticeStatus;

    public int getMyNoticeStatus() {
        return myNoticeStatus;
    }

    public void setMyNoticeStatus(int myNoticeStatus) {
        this.myNoticeStatus = myNoticeStatus;
    }
}
