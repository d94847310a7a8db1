package com.cyvirex.daily.module_home.ui.mvp;

/**
 * A failed (un)subscribe of a column: the row it was asked for, the server's message and code.
 */
public class SubscribeException extends Exception {

    public int position;
    public int code;

    public SubscribeException(int position, String message, int code) {
        super(message);
        this.position = position;
        this.code = code;
    }
}
