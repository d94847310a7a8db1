package com.core.lib_common.bean;

import java.io.Serializable;

/**
 * The days in a row the user opened the app, and the credits that gave.
 */
public class ContinuousLoginResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public int continuous_days;
    public int score;

    public int getContinuous_days() {
        return continuous_days;
    }

    public void setContinuous_days(int continuous_days) {
        this.continuous_days = continuous_days;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
