/*
 * Holds the result of entering an invitation code: the score it earned and the link to the invite
 * activity.
 */
package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

/**
 * The answer to an entered invitation code.
 */
public class InputInviteScoreResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An int that is 0 when the data leaves it out; nothing here tells an absent score from a real
     * 0.
     */
    public int score;
    public String invite_activity_url;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getInvite_activity_url() {
        return invite_activity_url;
    }

    public void setInvite_activity_url(String invite_activity_url) {
        this.invite_activity_url = invite_activity_url;
    }
}
