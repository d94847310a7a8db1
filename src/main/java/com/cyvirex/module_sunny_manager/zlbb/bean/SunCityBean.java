/*
 * Describes one region by code and name, with two integer counts and a selection flag for a
 * checkable list.
 */
package com.cyvirex.module_sunny_manager.zlbb.bean;

public class SunCityBean {
    /**
     * It starts at -1, not 0, so a count that was never set reads as -1.
     */
    private int messageList = -1;
    String regionCode;
    String regionName;
    private int replyList = -1;
    /**
     * It defaults to false. The getter is isCheck() and the setter is setCheck(boolean).
     */
    boolean isCheck;

    public int getMessageList() {
        return messageList;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getReplyList() {
        return replyList;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setMessageList(int messageList) {
        this.messageList = messageList;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setReplyList(int replyList) {
        this.replyList = replyList;
    }
}
