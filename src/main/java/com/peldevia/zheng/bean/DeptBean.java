/*
 * Serializable pair of a department's id and name with plain accessors; both are Strings and null
 * until set.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;

/**
 * A department that a message can go to.
 */
public class DeptBean implements Serializable {

    private String depId;
    private String depName;

    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }
}
