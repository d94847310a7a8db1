/*
 * Groups tasks under one category: a type id, a category name and the list of Task entries shown
 * under it.
 */
package com.project.module_mine.mine.bean;

import java.util.ArrayList;
import java.util.List;

public class TaskType {

    String taskTypeId;//任务类型id
    String taskType = "";//	任务类别
    /**
     * Starts as an empty list so getData returns a list even if never set, unlike taskTypeId,
     * which starts null.
     */
    List<Task> data = new ArrayList<>();//任务内容

    public String getTask_type_id() {
        return taskTypeId;
    }

    public void setTask_type_id(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public String getTask_type() {
        return taskType;
    }

    public void setTask_type(String taskType) {
        this.taskType = taskType;
    }

    public List<Task> getData() {
        return data;
    }

    public void setData(List<Task> data) {
        this.data = data;
    }
}
