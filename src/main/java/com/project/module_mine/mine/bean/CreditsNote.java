/*
 * Holds one points record as four strings, each starting empty so an unset field reads as ""
 * rather than null; the accessors use underscore names such as score_des and score_time that
 * differ from the field names.
 */
package com.project.module_mine.mine.bean;

public class CreditsNote {

    String des = ""; //	获得积分说明
    String score = "";  //	积分
    String scoreTime = "";   //	积分记录时间
    String type = "";  //	类型

    public String getScore_des() {
        return des;
    }

    public void setScore_des(String des) {
        this.des = des;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore_time() {
        return scoreTime;
    }

    public void setScore_time(String scoreTime) {
        this.scoreTime = scoreTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
