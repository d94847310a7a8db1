/*
 * Data row for the level list. It is used both for task rows parsed from the server and for the
 * category title rows that LevelActivity.dealData creates.
 */
package com.project.module_mine.mine.level;

public class LevelObj {
    /**
     * Set by LevelObj2.getData from the enclosing category, which overwrites any value the task
     * already had.
     */
    private String task_type_id;
    private String taskType;
    private String taskName;
    private String taskId;
    private String taskDes;
    private String taskTotalExper;
    private String taskUserExper;
    /**
     * Row kind read by LevelAdapter.getItemViewType. It defaults to "1" for a task row, and
     * dealData sets it to "0" for category titles. It must be empty or numeric, because the
     * adapter parses it as an int.
     */
    private String type = "1";


    public String getTask_type_id() {
        return task_type_id;
    }

    public void setTask_type_id(String task_type_id) {
        this.task_type_id = task_type_id;
    }

    public String getType() {
        return type;
    }

    public void setTask_type(String task_type) {
        this.taskType = task_type;
    }

    public String getTask_name() {
        return taskName;
    }

    public void setTask_name(String task_name) {
        this.taskName = task_name;
    }

    public String getTask_id() {
        return taskId;
    }

    public void setTask_id(String task_id) {
        this.taskId = task_id;
    }

    public String getTask_des() {
        return taskDes;
    }

    public void setTask_des(String task_des) {
        this.taskDes = task_des;
    }

    public String getTask_total_exper() {
        return taskTotalExper;
    }

    public void setTask_total_exper(String task_total_exper) {
        this.taskTotalExper = task_total_exper;
    }

    public String getTask_user_exper() {
        return taskUserExper;
    }

    public void setTask_user_exper(String task_user_exper) {
        this.taskUserExper = task_user_exper;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTask_type() {
        return taskType;
    }
}
