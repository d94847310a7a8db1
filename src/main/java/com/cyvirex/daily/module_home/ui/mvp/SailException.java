package com.cyvirex.daily.module_home.ui.mvp;

/**
 * A failed list request: the server's message and its error code.
 */
public class SailException extends Exception {

    public int code;

    public SailException(String message, int code) {
        super(message);
        this.code = code;
    }
}
