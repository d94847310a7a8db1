/*
 * Holds the status code and message of an API answer that has no payload; nothing here interprets
 * the code.
 */
package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

/**
 * A plain API answer.
 */
public class DetailResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Zero when the data leaves it out.
     */
    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
