package com.core.lib_common.bean;

import java.io.Serializable;

/**
 * A date heading of a list.
 */
public class DateBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String date_str;

    public String getDate_str() {
        return date_str;
    }

    public void setDate_str(String date_str) {
        this.date_str = date_str;
    }
}
