/*
 * Serializable key and value pair from a volunteer dictionary, with an int id and a selection
 * flag. Nothing here changes isSelected except setSelected.
 */
package com.project.module_home.bean;

import java.io.Serializable;

/**
 * Description  : IDEA.  志愿者字典对象
 */

public class VolunteerDictionaryObj implements Serializable {
    /** 字典键值 */
    private String dic_key;
    /** 字典名称 */
    private String dic_value;
    /**
     * This is an int, so it is 0 unless it is set.
     */
    private int inner_id;
    /** true选中，false未选中 */
    private boolean isSelected;

    public String getDic_key() {
        return dic_key;
    }

    public void setDic_key(String dic_key) {
        this.dic_key = dic_key;
    }

    public String getDic_value() {
        return dic_value;
    }

    public void setDic_value(String dic_value) {
        this.dic_value = dic_value;
    }

    public int getInner_id() {
        return inner_id;
    }

    public void setInner_id(int inner_id) {
        this.inner_id = inner_id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Leaves the key and value null, the id 0 and isSelected false.
     */
    public VolunteerDictionaryObj(){

    }

    /**
     * Sets only the key and value. inner_id stays 0 and isSelected stays false until their setters
     * are called.
     */
    public VolunteerDictionaryObj(String dic_key,String dic_value){
        this.dic_key=dic_key;
        this.dic_value=dic_value;
    }

}
