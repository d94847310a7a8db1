/*
 * Groups the score types a concluded message can be rated by into five lists, one per kind of
 * rating. Each entry is a `TypeAcoreBean` holding a numeric id, a name and a double score. Any
 * list left out of the answer stays null, so a reader must check it before iterating.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The score types a concluded message is rated by, one list per kind.
 */
public class ScoreBean implements Serializable {

    /**
     * The five fields share one element type, so the same list code can render any of them.
     */
    private List<TypeAcoreBean> typeAcore;
    private List<TypeAcoreBean> acceptAcore;
    private List<TypeAcoreBean> efficiency;
    private List<TypeAcoreBean> tagAcore;
    private List<TypeAcoreBean> backstageAcore;

    public List<TypeAcoreBean> getTypeAcore() {
        return typeAcore;
    }

    public void setTypeAcore(List<TypeAcoreBean> typeAcore) {
        this.typeAcore = typeAcore;
    }

    public List<TypeAcoreBean> getAcceptAcore() {
        return acceptAcore;
    }

    public void setAcceptAcore(List<TypeAcoreBean> acceptAcore) {
        this.acceptAcore = acceptAcore;
    }

    public List<TypeAcoreBean> getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(List<TypeAcoreBean> efficiency) {
        this.efficiency = efficiency;
    }

    public List<TypeAcoreBean> getTagAcore() {
        return tagAcore;
    }

    public void setTagAcore(List<TypeAcoreBean> tagAcore) {
        this.tagAcore = tagAcore;
    }

    public List<TypeAcoreBean> getBackstageAcore() {
        return backstageAcore;
    }

    public void setBackstageAcore(List<TypeAcoreBean> backstageAcore) {
        this.backstageAcore = backstageAcore;
    }

    /** A score: its id, name and points. */
    public static class TypeAcoreBean implements Serializable {

        /**
         * The id is an int here but a String in `ScoreDeptBean.ScoreTag`. An id moved between the
         * two has to be converted.
         */
        private int stid;
        private String stname;
        /**
         * A double, so fractional points such as 2.5 survive. An unset score reads 0.0.
         */
        private double score;

        public int getStid() {
            return stid;
        }

        public void setStid(int stid) {
            this.stid = stid;
        }

        public String getStname() {
            return stname;
        }

        public void setStname(String stname) {
            this.stname = stname;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }
    }
}
