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

    /** Two headings of the same day are one (a list asks whether it already holds a day). */
    @Override
    public boolean equals(Object o) {
        return o instanceof DateBean && java.util.Objects.equals(date_str, ((DateBean) o).date_str);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(date_str);
    }
}
