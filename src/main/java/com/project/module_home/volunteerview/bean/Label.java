package com.project.module_home.volunteerview.bean;

/**
 * A personal label (journalists and volunteers pick theirs from the server's list). The placeholder
 * entry that keeps an empty grid in place has id "-1".
 */
public class Label {
    public String id;
    public String lable;

    public Label() {
    }

    public Label(String id, String lable) {
        this.id = id;
        this.lable = lable;
    }

    public String getId() {
        return id;
    }

    public String getLable() {
        return lable;
    }
}
