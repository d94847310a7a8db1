/*
 * Maps a request failure to an ApiException by testing its type in order. An ApiException passes
 * through unchanged; HttpException becomes HTTP_ERROR; a socket timeout becomes TIMEOUT_ERROR;
 * connect or unknown-host failures become NETWORK_ERROR; JSON, Gson or parse errors become
 * PARSE_ERROR; anything else becomes UNKNOWN_ERROR. The original throwable is kept as the cause.
 */
package com.project.common.http.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * Sorts any failure of a request into an ApiException with a code and a message to show.
 */
public class FactoryException {

    public static final int HTTP_ERROR = 0x1;
    public static final int NETWORK_ERROR = 0x2;
    public static final int PARSE_ERROR = 0x3;
    public static final int TIMEOUT_ERROR = 0x4;
    public static final int UNKNOWN_ERROR = 0x5;

    public static ApiException analysisExcetpion(Throwable e) {
        // Passing it through as it is means an error that was already sorted is not wrapped a
        // second time.
        if (e instanceof ApiException) return (ApiException) e;
        if (e instanceof HttpException) {
            // The HTTP status is appended in brackets, e.g. a 404 response gives the server-error
            // message ending in (404).
            return new ApiException(e, HTTP_ERROR, "服务器错误(" + ((HttpException) e).code() + ")");
        }
        if (e instanceof SocketTimeoutException) return new ApiException(e, TIMEOUT_ERROR, "网络连接超时");
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        if (e instanceof JSONException || e instanceof JsonParseException || e instanceof ParseException) {
            return new ApiException(e, PARSE_ERROR, "数据解析错误");
        }
        return new ApiException(e, UNKNOWN_ERROR, "未知错误");
    }
}
