/*
 * Holds one department reply: approval state, date, mhId, netizenRating, reply content, replying
 * department name, reply id and an integer score. It has only getters and setters, and its fields
 * are package-private, so code in the same package can also read them directly.
 */
package com.cyvirex.module_sunny_manager.zlbb.bean;

public class DeptReplyBean {
    public String getApproveState() {
        return approveState;
    }

    /**
     * All String fields start as null until set.
     */
    String  approveState;
    String inDate;
    String mhId;
    String netizenRating;
    String replyContent;
    String replyDeptName;
    String replyId;
    /**
     * score is a primitive int, so a value that was never set reads as 0 and looks the same as a
     * real zero score.
     */
    int score;

    public String getInDate() {
        return inDate;
    }

    public String getMhId() {
        return mhId;
    }

    public String getNetizenRating() {
        return netizenRating;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyDeptName() {
        return replyDeptName;
    }

    public String getReplyId() {
        return replyId;
    }

    public int getScore() {
        return score;
    }

    public void setApproveState(String approveState) {
        this.approveState = approveState;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public void setMhId(String mhId) {
        this.mhId = mhId;
    }

    public void setNetizenRating(String netizenRating) {
        this.netizenRating = netizenRating;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyDeptName(String replyDeptName) {
        this.replyDeptName = replyDeptName;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
