/*
 * Holds one entry of the group list response, with its id and name both kept as strings.
 */
package com.project.module_home.volunteerview.bean;

public class GroupListObj {

    private String inner_id;
    private String name;

    public String getInner_id() {
        return inner_id;
    }

    public void setInner_id(String inner_id) {
        this.inner_id = inner_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
