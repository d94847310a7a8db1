/*
 * Plain serializable data holder for one message as listed: its text, dates, status, department,
 * keyword, media lists, department replies, poster details and a highlight map. Every field is
 * package-private with a matching getter and setter and no logic. The int fields default to 0, and
 * every reference field, including isOpen, stays null until something sets it. The nested UserInfo
 * carries the poster's account, avatar, name and phone flag.
 */
package com.cyvirex.module_sunny_manager.zlbb.bean;

import com.project.module_newspaper.data.DeptReplyBean;
import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes highlightMap, userInfo and every element of the
 * three lists. YglzHighlightMap, DeptReplyBean and the list implementations must therefore be
 * serializable themselves, or writeObject throws NotSerializableException. No serialVersionUID is
 * declared, so the runtime computes one from the class shape. Adding or removing a field then
 * makes previously serialized copies fail to deserialize.
 */
public class YglzNewestBean implements Serializable {

    String aadid;// 添加人
    String addDate;// 添加时间
    String auditDate;// 审核时间
    String depId;
    String depName;// 单位名称
    String dicCode;// 关键词code
    String dicName;// 关键词名称
    String filePath;// 图片路径
    String handleType;// 处理方式
    String inDate;// 创建时间
    String isClassic;// 经典标签
    String mhId;// 留言id
    String msgContent;// 内容
    String msgId;
    String msgTitle;// 标题
    String netizenRating;
    /**
     * Primitive int, so an absent value reads as 0 rather than null; status and hitCount behave
     * the same way.
     */
    int oneselfMessage;// 是否申请人
    String overDate;// 超过时间
    String place;// 请选择（党政机关、事业单位）名称
    String replyDate;// 回复时间
    int status;
    String statusName;// 状态名称
    String time;// 发布间隔
    /**
     * The reply count is kept as a String, so callers must parse it before doing any arithmetic.
     */
    String total;// 回复数量
    YglzHighlightMap highlightMap;
    UserInfo userInfo;// 用户信息
    String savedName;
    int hitCount;
    /**
     * The list getters and setters hand over the same List object without copying. A list passed
     * in or taken out is shared with this bean, so an edit on either side shows in both.
     */
    List<String> pictureList;// 图片列表
    List<String> videoList;// 视频列表
    List<DeptReplyBean> deptReplyList;
    String videoThumbnail;// 视频缩略图
    String ignoreReason;// 不通过原因
    String processamento;// 处理结果

    public String getIgnoreReason() {
        return ignoreReason;
    }

    public void setIgnoreReason(String ignoreReason) {
        this.ignoreReason = ignoreReason;
    }

    public String getProcessamento() {
        return processamento;
    }

    public void setProcessamento(String processamento) {
        this.processamento = processamento;
    }

    public String getAadid() {
        return aadid;
    }

    public void setAadid(String aadid) {
        this.aadid = aadid;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public String getDicCode() {
        return dicCode;
    }

    public void setDicCode(String dicCode) {
        this.dicCode = dicCode;
    }

    public String getDicName() {
        return dicName;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getHandleType() {
        return handleType;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getIsClassic() {
        return isClassic;
    }

    public void setIsClassic(String isClassic) {
        this.isClassic = isClassic;
    }

    public String getMhId() {
        return mhId;
    }

    public void setMhId(String mhId) {
        this.mhId = mhId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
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

    public String getNetizenRating() {
        return netizenRating;
    }

    public void setNetizenRating(String netizenRating) {
        this.netizenRating = netizenRating;
    }

    public int getOneselfMessage() {
        return oneselfMessage;
    }

    public void setOneselfMessage(int oneselfMessage) {
        this.oneselfMessage = oneselfMessage;
    }

    public String getOverDate() {
        return overDate;
    }

    public void setOverDate(String overDate) {
        this.overDate = overDate;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getReplyDate() {
        return replyDate;
    }

    public void setReplyDate(String replyDate) {
        this.replyDate = replyDate;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    public String getSavedName() {
        return savedName;
    }

    public void setSavedName(String savedName) {
        this.savedName = savedName;
    }

    public int getHitCount() {
        return hitCount;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    public List<DeptReplyBean> getDeptReplyList() {
        return deptReplyList;
    }

    public void setDeptReplyList(List<DeptReplyBean> deptReplyList) {
        this.deptReplyList = deptReplyList;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }

    public List<String> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<String> videoList) {
        this.videoList = videoList;
    }

    public YglzHighlightMap getHighlightMap() {
        return highlightMap;
    }

    public void setHighlightMap(YglzHighlightMap highlightMap) {
        this.highlightMap = highlightMap;
    }

    /**
     * Static nested, so it holds no reference to an outer bean and can be serialized on its own.
     * All its fields are reference types and stay null until set.
     */
    public static class UserInfo implements Serializable {

        String account;
        String headImg;
        /**
         * Boxed Integer, so it may be null; unboxing it into an int without a null check throws
         * NullPointerException.
         */
        Integer phoneIsOpen;
        String userName;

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

        public Integer getPhoneIsOpen() {
            return phoneIsOpen;
        }

        public void setPhoneIsOpen(Integer phoneIsOpen) {
            this.phoneIsOpen = phoneIsOpen;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
    /**
     * getOpen/setOpen and getIsOpen/setIsOpen read and write the same isOpen field, so a value set
     * through either pair is seen through both.
     */
    public Boolean getOpen() {
        return isOpen;
    }

    public void setOpen(Boolean open) {
        isOpen = open;
    }

    /**
     * Boxed Boolean, null until one of the setters runs. Unboxing getOpen() or getIsOpen()
     * straight into a boolean throws NullPointerException when it is unset.
     */
    Boolean isOpen;

    public Boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(Boolean open) {
        isOpen = open;
    }
}
