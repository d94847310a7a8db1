/*
 * One task category as parsed from the experDetail list: its name and id plus the tasks it
 * contains.
 */
package com.project.module_mine.mine.level;

import java.util.List;

class LevelObj2 {

    private String addTime;
    private String innerId;

    private String taskType;
    private String taskTypeId;
    private String userId;
    /**
     * getData loops over this list, so it must be non-null when getData is called.
     */
    private List<LevelObj> data;

    public String getAdd_time() {
        return addTime;
    }

    public void setAdd_time(String add_time) {
        this.addTime = add_time;
    }

    public String getInner_id() {
        return innerId;
    }

    public void setInner_id(String inner_id) {
        this.innerId = inner_id;
    }

    public String getTask_type() {
        return taskType;
    }

    public void setTask_type(String task_type) {
        this.taskType = task_type;
    }

    public String getTask_type_id() {
        return taskTypeId;
    }

    public void setTask_type_id(String task_type_id) {
        this.taskTypeId = task_type_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    // 返回前为每条任务填入所属分类id
    public List<LevelObj> getData() {
        // The id is written into the task objects themselves, so every call overwrites each task's
        // task_type_id with this category's id. For example, category "3" marks all its tasks "3",
        // which makes LevelItemContentHolder drop the total from the display.
        for (LevelObj obj:data){
            obj.setTask_type_id(taskTypeId);
        }
        return data;
    }

    public void setData(List<LevelObj> data) {
        this.data = data;
    }
}
