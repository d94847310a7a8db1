/*
 * Turns any value into a JSON request body using its String.valueOf text; after setToken, the next
 * convert parses that text as JSON, overwrites its "token" field (or else "tokenID"), and clears
 * the stored token so later bodies pass through unchanged.
 */
package com.project.common.http.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.project.common.utils.Logger;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * 功能:转换器
 */
public final class ScalarRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final ScalarRequestBodyConverter<Object> INSTANCE = new ScalarRequestBodyConverter<>();

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private String token = "";

    private ScalarRequestBodyConverter() {}

    @Override
    public synchronized RequestBody convert(T value) throws IOException {
        String _value = String.valueOf(value);
        // A null or empty token skips JSON parsing, so a value whose text is not JSON can only be
        // sent along this path.
        if (token != null && !token.equals("")) {
            //token有效时替换请求体中的token，只使用一次
            JSONObject obj = JSON.parseObject(_value);
            if (obj.containsKey("token")) {
                obj.remove("token");
                obj.put("token", token);
            } else if (obj.containsKey("tokenID")) {
                obj.remove("tokenID");
                obj.put("tokenID", token);
            }
            Logger.e("token--value--updated");
            _value = obj.toString();
            // Cleared even when neither key was present, so a set token is spent on exactly one
            // call.
            token = "";
            Logger.e("token--失效");
        }
        Logger.e("token--length--" + _value.length());
        return RequestBody.create(MEDIA_TYPE, _value);
    }

    /**
     * Shares the instance lock with convert, so each stored token is read and cleared by one
     * convert call at a time.
     */
    public synchronized void setToken(String token) {
        this.token = token;
    }
}
