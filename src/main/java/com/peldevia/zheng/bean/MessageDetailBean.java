/*
 * Serializable holder for a whole message. Scalar fields carry its text, counts, state and place,
 * and five lists of nested holders carry its media, process steps, tags, writers and department
 * replies. Every member is a plain getter or setter, so the bean does no checking or conversion.
 * List getters return the stored list itself, and any field that is never set stays null, 0 or
 * false. Its MessageLogBean entries are the rows that MessageLogAdapter shows.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A message with everything its detail screen shows: the text, media, process record, tags, the people who wrote it and the departments' replies.
 */
public class MessageDetailBean implements Serializable {

    /**
     * msgId, mhId and aadid are three separate String ids; this class keeps no link between them.
     */
    private String msgId;
    private String mhId;
    private String aadid;
    private String msgTitle;
    private String msgContent;
    /**
     * hitCount is an int, so a missing value reads as 0 rather than null.
     */
    private int hitCount;
    /**
     * status is numeric and statusName is text. The bean does not keep the two in step, so setting
     * one leaves the other unchanged.
     */
    private int status;
    private String statusName;
    private String inDate;
    private String dicName;
    private String processamento;
    private String place;
    private String provinceName;
    private String cityName;
    private String countryName;
    /**
     * approveState is a String while replyStatus below is an int, so compare each by its own type.
     */
    private String approveState;
    private int replyStatus;
    /**
     * open and phoneIsOpen are booleans read through isOpen and isPhoneIsOpen. By JavaBean naming
     * the latter still maps to the property phoneIsOpen. Both read false when unset.
     */
    private boolean open;
    private boolean phoneIsOpen;
    /**
     * pictureList and videoList share FileBean. These and the other lists below have no
     * initializer, so each is null until set and must be checked before iterating.
     */
    private List<FileBean> pictureList;
    private List<FileBean> videoList;
    /**
     * MessageLogAdapter shows these entries in list order, one row each.
     */
    private List<MessageLogBean> messageLogList;
    private List<TagListBean> tagList;
    /**
     * userInfo is a list, so a message can carry more than one writer.
     */
    private List<UserInfoBean> userInfo;
    private List<DeptReplyListBean> deptReplyList;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMhId() {
        return mhId;
    }

    public void setMhId(String mhId) {
        this.mhId = mhId;
    }

    public String getAadid() {
        return aadid;
    }

    public void setAadid(String aadid) {
        this.aadid = aadid;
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

    public int getHitCount() {
        return hitCount;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getDicName() {
        return dicName;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public String getProcessamento() {
        return processamento;
    }

    public void setProcessamento(String processamento) {
        this.processamento = processamento;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getApproveState() {
        return approveState;
    }

    public void setApproveState(String approveState) {
        this.approveState = approveState;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isPhoneIsOpen() {
        return phoneIsOpen;
    }

    public void setPhoneIsOpen(boolean phoneIsOpen) {
        this.phoneIsOpen = phoneIsOpen;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean.
     */
    public List<FileBean> getPictureList() {
        return pictureList;
    }

    /**
     * Stores the given list as it is; later changes the caller makes to it show through
     * getPictureList.
     */
    public void setPictureList(List<FileBean> pictureList) {
        this.pictureList = pictureList;
    }

    public List<FileBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<FileBean> videoList) {
        this.videoList = videoList;
    }

    public List<MessageLogBean> getMessageLogList() {
        return messageLogList;
    }

    public void setMessageLogList(List<MessageLogBean> messageLogList) {
        this.messageLogList = messageLogList;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    public List<UserInfoBean> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(List<UserInfoBean> userInfo) {
        this.userInfo = userInfo;
    }

    public List<DeptReplyListBean> getDeptReplyList() {
        return deptReplyList;
    }

    public void setDeptReplyList(List<DeptReplyListBean> deptReplyList) {
        this.deptReplyList = deptReplyList;
    }

    /** A picture or video of the message; visible: shown to the public. */
    public static class FileBean implements Serializable {

        /**
         * avatarUrl is the one address field for both pictures and videos; visible reads false
         * when unset.
         */
        private String avatarUrl;
        private boolean visible;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    /** One step of the message's process. */
    public static class MessageLogBean implements Serializable {

        /**
         * MessageLogAdapter puts inDate in time_tv, depName in name_tv and content in content; all
         * three are Strings set on the views as they are.
         */
        private String inDate;
        private String depName;
        private String content;

        public String getInDate() {
            return inDate;
        }

        public void setInDate(String inDate) {
            this.inDate = inDate;
        }

        public String getDepName() {
            return depName;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /** A tag set on the message. */
    public static class TagListBean implements Serializable {

        /**
         * tagId is an int, unlike the String ids of the message, and reads 0 when unset.
         */
        private int tagId;
        private String tagName;

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }

    /** A person who wrote the message. */
    public static class UserInfoBean implements Serializable {

        /**
         * userName, account and headImg are plain Strings, null until set.
         */
        private String userName;
        private String account;
        private String headImg;
        /**
         * phoneIsOpen is an int here, while the message-level field of the same name is a boolean,
         * so each must be read by its own type.
         */
        private int phoneIsOpen;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getPhoneIsOpen() {
            return phoneIsOpen;
        }

        public void setPhoneIsOpen(int phoneIsOpen) {
            this.phoneIsOpen = phoneIsOpen;
        }
    }

    /** A department's reply to the message, waiting for review or reviewed. */
    public static class DeptReplyListBean implements Serializable {

        /**
         * replyId identifies one reply. approveState and approveRemark belong to each reply and
         * are separate from the message's own approveState.
         */
        private String replyId;
        private String depName;
        private String replyContent;
        /**
         * replyDate is kept as text, like every date in this class.
         */
        private String replyDate;
        private String approveState;
        private String approveRemark;

        public String getReplyId() {
            return replyId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public String getDepName() {
            return depName;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getReplyDate() {
            return replyDate;
        }

        public void setReplyDate(String replyDate) {
            this.replyDate = replyDate;
        }

        public String getApproveState() {
            return approveState;
        }

        public void setApproveState(String approveState) {
            this.approveState = approveState;
        }

        public String getApproveRemark() {
            return approveRemark;
        }

        public void setApproveRemark(String approveRemark) {
            this.approveRemark = approveRemark;
        }
    }
}
