/*
 * Holds three strings, activity time, amount and rank number, set together by the full constructor
 * or one by one by the setters; no value is parsed or checked.
 */
package com.project.module_intelligence.journalist.obj;

public class VolRecordHeaderData {

    private String activityTime;
    private String amount;
    private String rankNo;

    public VolRecordHeaderData() {
    }

    /**
     * All three values are stored as given, null included.
     */
    public VolRecordHeaderData(String activityTime, String amount, String rankNo) {
        this.activityTime = activityTime;
        this.amount = amount;
        this.rankNo = rankNo;
    }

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
}
