package com.project.module_mine.mine.level;

/**
 * The head of the level page (data of getUserLevel): the level, the experience and the bounds of the
 * current level, and the experience earned by kind of task. All numbers come as text.
 */
public class LevelTopObj {

    private String level;
    private String experValue;
    private String lastLevelExper;
    private String nextLevelExper;
    private String noviceTaskExper;
    private String dailyExper;
    private String achieveExper;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getExper_value() {
        return experValue;
    }

    public void setExper_value(String experValue) {
        this.experValue = experValue;
    }

    public String getLast_level_exper() {
        return lastLevelExper;
    }

    public String getNext_level_exper() {
        return nextLevelExper;
    }

    public String getNovice_task_exper() {
        return noviceTaskExper;
    }

    public String getDaily_exper() {
        return dailyExper;
    }

    public String getAchieve_exper() {
        return achieveExper;
    }
}
