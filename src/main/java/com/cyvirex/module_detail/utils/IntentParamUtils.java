package com.cyvirex.module_detail.utils;

import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters a detail page's link carries besides the article's id, handed on to the detail
 * request.
 */
public class IntentParamUtils {

    public static Map<String, String> getExtraParams(Intent intent) {
        Map<String, String> params = new HashMap<>();
        Uri data = intent == null ? null : intent.getData();
        if (data == null || data.isOpaque()) return params;
        for (String name : data.getQueryParameterNames()) {
            if (!"id".equals(name) && !"uri_scheme".equals(name)) params.put(name, data.getQueryParameter(name));
        }
        return params;
    }

    /** The same parameters, for the pages that ask for them under this name. */
    public static Map<String, String> getExtraParam(Intent intent) {
        return getExtraParams(intent);
    }
}
