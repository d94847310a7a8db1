/*
 * A mutable key/value pair of strings whose getters and setters keep the snake_case field names.
 * Both fields start as null.
 */
package com.project.module_home.journalist.bean;

public class QccupationDetailObj {
    private String dic_key;
    private String dic_value;

    public String getDic_value() {
        return dic_value;
    }

    public void setDic_value(String dic_value) {
        this.dic_value = dic_value;
    }

    public String getDic_key() {
        return dic_key;
    }

    public void setDic_key(String dic_key) {
        this.dic_key = dic_key;
    }
}
