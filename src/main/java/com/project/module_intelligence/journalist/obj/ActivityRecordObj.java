/*
 * Plain bean holding three text values of one activity record; none of the times is parsed or
 * checked here.
 */
package com.project.module_intelligence.journalist.obj;

/**
 * One volunteer activity the user signed up for.
 */
public class ActivityRecordObj {
    private String activityName;
    private String activityTime;
    /**
     * Separate from activityTime; both are kept as sent, with no conversion between them.
     */
    private String activityStartTime;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }
}
