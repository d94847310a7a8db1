/*
 * Wraps the FloatWindowBean of a channel and adds no logic of its own.
 */
package com.core.lib_common.bean.bizcore;

import java.io.Serializable;

/**
 * The floating window of a channel.
 */
public class FloatWindowResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null when the answer carries no window, so callers check it before use.
     */
    public FloatWindowBean float_window;

    public FloatWindowBean getFloat_window() {
        return float_window;
    }

    public void setFloat_window(FloatWindowBean float_window) {
        this.float_window = float_window;
    }
}
