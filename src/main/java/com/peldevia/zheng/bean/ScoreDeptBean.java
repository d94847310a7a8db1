/*
 * Records what was given when a message's handling was scored. `typeAcore`, `acceptAcore`,
 * `efficiency` and `backstageAcore` each hold one choice, while `tagAcore` holds a list. Money and
 * punishment figures sit beside them as plain strings. Each choice is a `ScoreTag` carrying the id
 * and name of a score type.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The scores given to a message's handling, and the money and people figures of its conclusion.
 */
public class ScoreDeptBean implements Serializable {

    /**
     * Holds one choice, unlike the list of the same name in `ScoreBean`. Only the chosen type's id
     * and name are kept here; the points are not.
     */
    private ScoreTag typeAcore;
    private ScoreTag acceptAcore;
    private ScoreTag efficiency;
    /**
     * The only field with several choices. It is null until set.
     */
    private List<ScoreTag> tagAcore;
    private ScoreTag backstageAcore;
    /**
     * The money figures stay as strings, so blanks and any number format pass through unchanged. A
     * reader doing arithmetic must parse them and deal with empty text.
     */
    private String moneyReturn;
    private String moneyInput;
    private String moneyFine;
    /**
     * Also a string, although it names a count of people.
     */
    private String personPunish;

    public ScoreTag getTypeAcore() {
        return typeAcore;
    }

    public void setTypeAcore(ScoreTag typeAcore) {
        this.typeAcore = typeAcore;
    }

    public ScoreTag getAcceptAcore() {
        return acceptAcore;
    }

    public void setAcceptAcore(ScoreTag acceptAcore) {
        this.acceptAcore = acceptAcore;
    }

    public ScoreTag getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(ScoreTag efficiency) {
        this.efficiency = efficiency;
    }

    public List<ScoreTag> getTagAcore() {
        return tagAcore;
    }

    public void setTagAcore(List<ScoreTag> tagAcore) {
        this.tagAcore = tagAcore;
    }

    public ScoreTag getBackstageAcore() {
        return backstageAcore;
    }

    public void setBackstageAcore(ScoreTag backstageAcore) {
        this.backstageAcore = backstageAcore;
    }

    public String getMoneyReturn() {
        return moneyReturn;
    }

    public void setMoneyReturn(String moneyReturn) {
        this.moneyReturn = moneyReturn;
    }

    public String getMoneyInput() {
        return moneyInput;
    }

    public void setMoneyInput(String moneyInput) {
        this.moneyInput = moneyInput;
    }

    public String getMoneyFine() {
        return moneyFine;
    }

    public void setMoneyFine(String moneyFine) {
        this.moneyFine = moneyFine;
    }

    public String getPersonPunish() {
        return personPunish;
    }

    public void setPersonPunish(String personPunish) {
        this.personPunish = personPunish;
    }

    /** A score given: the id of its type. */
    public static class ScoreTag implements Serializable {

        /**
         * A String id, while `ScoreBean.TypeAcoreBean` uses an int for the same role.
         */
        private String stid;
        private String stname;

        public String getStid() {
            return stid;
        }

        public void setStid(String stid) {
            this.stid = stid;
        }

        public String getStname() {
            return stname;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }
    }
}
