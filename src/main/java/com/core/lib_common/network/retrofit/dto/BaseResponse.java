package com.core.lib_common.network.retrofit.dto;

/**
 * The envelope of an API answer. Services answer with code/msg or with statusCode/message; a
 * non-zero statusCode stands for code (the repositories copy it over). Code 0 or 200 is success.
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public int statusCode;
    public String message;
    public T data;

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", msg=" + msg + ", statusCode=" + statusCode + ", message=" + message + ", data=" + data + "}";
    }
}
