/*
 * Lists credits per day as DayScore entries, each holding a day value and a score.
 */
package com.core.lib_common.bean.usercenter;

import java.io.Serializable;
import java.util.List;

/**
 * The credits of the last days.
 */
public class DayScoreResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<DayScore> days;

    public List<DayScore> getDays() {
        return days;
    }

    public void setDays(List<DayScore> days) {
        this.days = days;
    }

    public static class DayScore implements Serializable {
        /**
         * Its unit is not fixed here; being a long, it can hold values beyond the range of an int.
         */
        public long day;
        /**
         * Defaults to 0 when unset, which looks the same as a day with no credits.
         */
        public int score;

        public long getDay() {
            return day;
        }

        public void setDay(long day) {
            this.day = day;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
