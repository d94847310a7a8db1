/*
 * A plain holder of ten message fields with getters and setters. It does no checking: strings
 * start null and flags start false until set. Whatever the callers fill in is sent as it stands.
 */
package com.cyvirex.module_sunny_manager.zlbb.bean;

/**
 * One message to publish on the politics board: what SunCreateActivity (module_newspaper) and the
 * back office's PublishActivity fill in and their presenters send to wechatPublishMessage, field by
 * field.
 */
public class YglzCreateBean {
    /**
     * The fields are package-private, so code in this package can also read and write them without
     * the accessors.
     */
    String msgType;         //	申请类型
    String msgTitle;        //	申请标题
    String msgContent;      //	申请内容
    boolean isOpen;         //	是否公开
    boolean phoneIsOpen;    //	联系电话是否公开
    String cityCode;        //	城市编号
    String countyCode;      //	县区编号
    String townCode;        //	乡镇编号
    String place;           //	地点
    /**
     * One string carries any number of file ids; nothing here splits or checks it.
     */
    String fileIdStr;       //	文件ID, comma separated

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    /**
     * Named getIsOpen rather than isOpen, so JavaBeans introspection sees the property as
     * "isOpen".
     */
    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Same getIsX naming, so the bean property is "phoneIsOpen".
     */
    public boolean getPhoneIsOpen() {
        return phoneIsOpen;
    }

    public void setPhoneIsOpen(boolean phoneIsOpen) {
        this.phoneIsOpen = phoneIsOpen;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getFileIdStr() {
        return fileIdStr;
    }

    public void setFileIdStr(String fileIdStr) {
        this.fileIdStr = fileIdStr;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }
}
