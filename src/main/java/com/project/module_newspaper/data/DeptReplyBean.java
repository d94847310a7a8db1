/*
 * Holds one department reply record as plain mutable fields, each with a getter and setter. The
 * setters store values as given with no checks, so any text field may be null. The score field
 * reads as 0 until it is set.
 */
package com.project.module_newspaper.data;

public class DeptReplyBean
{
    String replyId;
    String replyContent;    //受理部门回复内容
    String replyDeptName;   //政府回复部门名字
    String inDate;          //政府回复时间
    /**
     * The acceptance state is kept as text rather than a boolean, so callers must compare it as a
     * string.
     */
    String approveState;   //政府是否受理
    String mhId;
    String netizenRating;   // 网友是否评论
    /**
     * This is the only primitive field, so it can never be null; an unset score is 0.
     */
    int score;

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyDeptName() {
        return replyDeptName;
    }

    public void setReplyDeptName(String replyDeptName) {
        this.replyDeptName = replyDeptName;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getApproveState() {
        return approveState;
    }

    public void setApproveState(String approveState) {
        this.approveState = approveState;
    }

    public String getMhId() {
        return mhId;
    }

    public void setMhId(String mhId) {
        this.mhId = mhId;
    }

    public String getNetizenRating() {
        return netizenRating;
    }

    public void setNetizenRating(String netizenRating) {
        this.netizenRating = netizenRating;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
