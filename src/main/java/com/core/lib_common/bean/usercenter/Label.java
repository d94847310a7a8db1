/*
 * Pairs a label's text with a selection flag. setSelected() and isSelected() both work on the
 * isSelected field, and every label starts unselected.
 */
package com.core.lib_common.bean.usercenter;

import java.io.Serializable;

/**
 * A selectable label.
 */
public class Label implements Serializable {

    private static final long serialVersionUID = 1L;

    public String value;
    public boolean isSelected;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
