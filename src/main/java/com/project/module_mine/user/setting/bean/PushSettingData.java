/*
 * Plain settings record with no parcelling or logic of its own. It has two field groups: type and
 * setinfo start as empty strings, while the user, per-category setting and timestamp fields start
 * as null until they are set.
 */
package com.project.module_mine.user.setting.bean;

public class PushSettingData {
    String type = "";
    String setinfo = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSetinfo() {
        return setinfo;
    }

    public void setSetinfo(String setinfo) {
        this.setinfo = setinfo;
    }


    /**
     * These fields have no initialiser, so a getter called before its setter returns null, not "",
     * unlike type and setinfo above.
     */
    private String userId;
    private String zanSet;
    private String commentSet;
    private String newsSet;
    private String createTime;
    private String updateTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getZanSet() {
        return zanSet;
    }

    public void setZanSet(String zanSet) {
        this.zanSet = zanSet;
    }

    public String getCommentSet() {
        return commentSet;
    }

    public void setCommentSet(String commentSet) {
        this.commentSet = commentSet;
    }

    public String getNewsSet() {
        return newsSet;
    }

    public void setNewsSet(String newsSet) {
        this.newsSet = newsSet;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
