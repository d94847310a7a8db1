/*
 * Describes one points task as six strings that start empty, so a task read before any value is
 * set yields "" instead of null. The total and earned scores are both kept as text, so any
 * arithmetic or progress display must parse them first. Accessor names use underscore forms such
 * as task_total_score that differ from the field names.
 */
package com.project.module_mine.mine.bean;

public class Task {

    String taskName = "";//	任务名称
    String taskId = "";//	任务id
    String taskDes = "";//	任务描述
    String taskTotalScore = "";//	该任务最多可获得积分
    String taskUserScore = "";//	用户已经获得的积分
    String des = "";//	任务描述


    public String getTask_name() {
        return taskName;
    }

    public void setTask_name(String taskName) {
        this.taskName = taskName;
    }

    public String getTask_id() {
        return taskId;
    }

    public void setTask_id(String taskId) {
        this.taskId = taskId;
    }

    public String getTask_des() {
        return taskDes;
    }

    public void setTask_des(String taskDes) {
        this.taskDes = taskDes;
    }

    public String getTask_total_score() {
        return taskTotalScore;
    }

    public void setTask_total_score(String taskTotalScore) {
        this.taskTotalScore = taskTotalScore;
    }

    public String getTask_user_score() {
        return taskUserScore;
    }

    public void setTask_user_score(String taskUserScore) {
        this.taskUserScore = taskUserScore;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
