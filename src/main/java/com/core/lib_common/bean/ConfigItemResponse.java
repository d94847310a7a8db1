/*
 * Holds account configuration: a push switch, the push time it goes with, and a ref_user_code
 * string.
 */
package com.core.lib_common.bean;

import java.io.Serializable;

/**
 * Account configuration items since a push time.
 */
public class ConfigItemResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public boolean push_switch;
    /**
     * push_timestamp is a long that stays 0 when never set, which looks the same as a value of 0.
     */
    public long push_timestamp;
    public String ref_user_code;

    public boolean isPush_switch() {
        return push_switch;
    }

    public void setPush_switch(boolean push_switch) {
        this.push_switch = push_switch;
    }

    public long getPush_timestamp() {
        return push_timestamp;
    }

    public void setPush_timestamp(long push_timestamp) {
        this.push_timestamp = push_timestamp;
    }

    public String getRef_user_code() {
        return ref_user_code;
    }

    public void setRef_user_code(String ref_user_code) {
        this.ref_user_code = ref_user_code;
    }
}
