package com.core.lib_player.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class UrlUtils {

    /**
     * 在URL后面添加参数，已包含该参数时不添加
     */
    public static String addParam(String scheme, String key, String value) {
        // If any argument is empty, the URL is returned unchanged.
        if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return scheme;
        }
        // The key counts as present only as a whole parameter name, so key "id" does not match "uid=1".
        if (Pattern.compile("(^|[?&])" + Pattern.quote(key) + "=").matcher(scheme).find()) {
            return scheme;
        }
        // The value is appended as is, without URL encoding.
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
        // An empty URL gives "". A missing key gives null from getQueryParameter.
        String value = "";
        if (TextUtils.isEmpty(url)) {
            return value;
        }
        Uri uri = Uri.parse(url);
        value = uri.getQueryParameter(key);
        return value;
    }

    public static String getParam(Uri uri, String key) {
        // A null Uri gives null.
        if (uri == null) return null;
        return uri.getQueryParameter(key);
    }

}
