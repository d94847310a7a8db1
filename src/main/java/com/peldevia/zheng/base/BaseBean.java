package com.peldevia.zheng.base;

/**
 * The back office's answer: statusCode (200 when the request succeeded), message and the data.
 */
public class BaseBean<T> {

    public int statusCode;
    public String message;
    public T data;

    public BaseBean() {
    }

    public BaseBean(int statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }
}
