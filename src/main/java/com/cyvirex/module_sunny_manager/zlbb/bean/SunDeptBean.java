package com.cyvirex.module_sunny_manager.zlbb.bean;

/**
 * One entry of the department grid: a department's name (type 0), or the "view all" (1) and
 * "collapse" (2) entries the grid adds.
 */
public class SunDeptBean {
    private String name;
    private int type;

    public SunDeptBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
