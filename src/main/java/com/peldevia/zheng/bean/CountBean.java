/*
 * Serializable holder of five int counts with plain accessors; a count that is never set stays 0.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * How many messages wait in each list of the home grid.
 */
public class CountBean implements Serializable {

    /**
     * Each field already starts with "get", so its accessors read getGet... By JavaBean naming,
     * getGetPendingMessage and setGetPendingMessage still map back to the property
     * getPendingMessage, so the field and property names agree.
     */
    private int getPendingMessage;
    private int getUnfinishedMessage;
    /**
     * getAdminPendingMessage and getAdminApplyMessage are separate fields; nothing here adds the
     * counts together.
     */
    private int getAdminPendingMessage;
    private int getConcludeMessage;
    private int getAdminApplyMessage;

    public int getGetPendingMessage() {
        return getPendingMessage;
    }

    public void setGetPendingMessage(int getPendingMessage) {
        this.getPendingMessage = getPendingMessage;
    }

    public int getGetUnfinishedMessage() {
        return getUnfinishedMessage;
    }

    public void setGetUnfinishedMessage(int getUnfinishedMessage) {
        this.getUnfinishedMessage = getUnfinishedMessage;
    }

    public int getGetAdminPendingMessage() {
        return getAdminPendingMessage;
    }

    public void setGetAdminPendingMessage(int getAdminPendingMessage) {
        this.getAdminPendingMessage = getAdminPendingMessage;
    }

    public int getGetConcludeMessage() {
        return getConcludeMessage;
    }

    public void setGetConcludeMessage(int getConcludeMessage) {
        this.getConcludeMessage = getConcludeMessage;
    }

    public int getGetAdminApplyMessage() {
        return getAdminApplyMessage;
    }

    public void setGetAdminApplyMessage(int getAdminApplyMessage) {
        this.getAdminApplyMessage = getAdminApplyMessage;
    }
}
