/*
 * LitePal-persisted record of four String values; extending DataSupport lets instances be saved
 * and queried through LitePal, with each field stored as a column.
 */
package com.project.common.obj;

import org.litepal.crud.DataSupport;

public class Credits extends DataSupport {
    /**
     * All values, including the scores and the finish flag, are strings, so comparisons or sums
     * need parsing by the caller.
     */
    private String credits;
    private String taskUserScore;
    private String extra_credits;
    private String finish_flag;

    public String getTaskUserScore() {
        return taskUserScore;
    }

    public void setTaskUserScore(String taskUserScore) {
        this.taskUserScore = taskUserScore;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getExtra_credits() {
        return extra_credits;
    }

    public void setExtra_credits(String extra_credits) {
        this.extra_credits = extra_credits;
    }

    public String getFinish_flag() {
        return finish_flag;
    }

    public void setFinish_flag(String finish_flag) {
        this.finish_flag = finish_flag;
    }

}
