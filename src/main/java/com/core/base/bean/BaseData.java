/*
 * Holds only a message string; msg is public and its accessors add no checks.
 */
package com.core.base.bean;

import java.io.Serializable;

/**
 * A plain answer without data.
 */
public class BaseData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
