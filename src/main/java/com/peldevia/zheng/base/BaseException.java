package com.peldevia.zheng.base;

/**
 * A failed request: the server's status code (0 when it never answered) and the message shown to
 * the user.
 */
public class BaseException extends Exception {

    private int errorCode;
    private final String errorMsg;

    public BaseException(String errorMsg) {
        super(errorMsg);
        this.errorMsg = errorMsg;
    }

    public BaseException(String errorMsg, Throwable cause) {
        super(errorMsg, cause);
        this.errorMsg = errorMsg;
    }

    public BaseException(int errorCode, String errorMsg) {
        this(errorMsg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
