package com.cyvirex.daily.module_home.ui.mvp;

/**
 * An answer that came back with an error code: its message and code.
 */
public class RxException extends Exception {

    public int code;

    public RxException(String message, int code) {
        super(message);
        this.code = code;
    }
}
