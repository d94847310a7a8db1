/*
 * String helpers for adding and reading URL query parameters.
 */
package com.core.lib_player.utils;

import android.net.Uri;
import android.text.TextUtils;

public class UrlUtils {

    /**
     * 在URL后面添加参数，已包含该参数时不添加
     */
    public static String addParam(String scheme, String key, String value) {
        // Any empty argument returns the input unchanged.
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return scheme;
        }
        // A plain substring test. Key id also matches an existing uid=, so nothing is added.
        if (scheme.contains(key + "=")) {
            return scheme;
        }
        // Picks the separator: "page" becomes "page?k=v" and "page?x=1" becomes "page?x=1&k=v".
        // The value is appended without encoding.
        if (scheme.contains("?")) {
            scheme += "&" + key + "=" + value;
        } else {
            scheme += "?" + key + "=" + value;
        }
        return scheme;
    }

    /**
     * @param url scheme
     * @param key 参数
     * @return 返回指定key对应的value
     */
    public static String getParam(String url, String key) {
        String value = "";
        // An empty URL gives "", while a present URL with no such key gives null from
        // getQueryParameter.
        if (TextUtils.isEmpty(url)) {
            return value;
        }
        Uri uri = Uri.parse(url);
        value = uri.getQueryParameter(key);
        return value;
    }

    public static String getParam(Uri uri, String key) {
        if (uri == null) return null;
        return uri.getQueryParameter(key);
    }

}
