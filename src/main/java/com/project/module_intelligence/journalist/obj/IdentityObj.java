/*
 * Plain bean for the identity answer behind a user centre: profile text, the numeric userType,
 * labels, score, level, rank and a nested volunteer record. userType is the only int; every other
 * scalar is a String, so callers parse or compare text themselves. JournalistCenterObj carries the
 * same kind of values on one level, with some fields named differently, such as unit for userUnit
 * and volCode for volcode.
 */
package com.project.module_intelligence.journalist.obj;

import java.util.List;

/**
 * The identity answer for a user centre. userType: 0 user, 1 media account, 2 journalist, 4 expert, 8 volunteer, 16 subscription account.
 */
public class IdentityObj {
    /**
     * Record id, kept apart from userId.
     */
    private String innerId;
    private String userId;
    private String name;
    /**
     * JournalistCenterObj has the field unit where this class has userUnit.
     */
    private String userUnit;
    private String sex;
    /**
     * Kept as text; no percent or number handling happens here.
     */
    private String replyRatio;
    private String headImg;
    private String homepageCover;
    private String signature;
    private String userDes;
    /**
     * With Gson's default naming the field name is the JSON key, so selfIntrduction must stay as
     * written; JournalistCenterObj uses selfIntroduction.
     */
    private String selfIntrduction;
    /**
     * An int, unlike the other values; when the answer lacks it the field stays 0, the plain-user
     * value.
     */
    private int userType;
    /**
     * Left null when the answer has no labels, so readers check before iterating.
     */
    private List<String> lableList;
    /**
     * score, level and activeRank are text as sent; nothing here compares or ranks them.
     */
    private String score;
    private String level;
    private String activeRank;
    /**
     * Null when the answer has no volunteer object, so read it only after a null check.
     */
    private VolunteerInfoVoBean volunteerInfoVo;

    public String getInnerId() {
        return innerId;
    }

    public void setInnerId(String innerId) {
        this.innerId = innerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserUnit() {
        return userUnit;
    }

    public void setUserUnit(String userUnit) {
        this.userUnit = userUnit;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getReplyRatio() {
        return replyRatio;
    }

    public void setReplyRatio(String replyRatio) {
        this.replyRatio = replyRatio;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHomepageCover() {
        return homepageCover;
    }

    public void setHomepageCover(String homepageCover) {
        this.homepageCover = homepageCover;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUserDes() {
        return userDes;
    }

    public void setUserDes(String userDes) {
        this.userDes = userDes;
    }

    public String getSelfIntrduction() {
        return selfIntrduction;
    }

    public void setSelfIntrduction(String selfIntrduction) {
        this.selfIntrduction = selfIntrduction;
    }

    /**
     * Returns the raw code; compare it with the values listed in the class comment.
     */
    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public List<String> getLableList() {
        return lableList;
    }

    public void setLableList(List<String> lableList) {
        this.lableList = lableList;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getActiveRank() {
        return activeRank;
    }

    public void setActiveRank(String activeRank) {
        this.activeRank = activeRank;
    }

    public VolunteerInfoVoBean getVolunteerInfoVo() {
        return volunteerInfoVo;
    }

    public void setVolunteerInfoVo(VolunteerInfoVoBean volunteerInfoVo) {
        this.volunteerInfoVo = volunteerInfoVo;
    }

    /**
     * Volunteer record of a volunteer (userType 8).
     */
    public static class VolunteerInfoVoBean {
        /**
         * All five values are text; JournalistCenterObj holds the same five names on one level,
         * except that volcode becomes volCode.
         */
        private String activityTime;
        private String amount;
        private String rankNo;
        private String volcode;
        private String volType;

        public String getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(String activityTime) {
            this.activityTime = activityTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRankNo() {
            return rankNo;
        }

        public void setRankNo(String rankNo) {
            this.rankNo = rankNo;
        }

        public String getVolcode() {
            return volcode;
        }

        public void setVolcode(String volcode) {
            this.volcode = volcode;
        }

        public String getVolType() {
            return volType;
        }

        public void setVolType(String volType) {
            this.volType = volType;
        }
    }
}
