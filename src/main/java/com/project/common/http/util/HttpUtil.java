package com.project.common.http.util;

import org.json.JSONObject;

/**
 * Request bodies for the Retrofit services: the parameters as JSON text, which the scalar
 * converter sends as application/json.
 */
public class HttpUtil {

    public static String getRequestBody(JSONObject params) {
        return params == null ? "{}" : params.toString();
    }
}
