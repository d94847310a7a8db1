package com.core.lib_common.utils;

import com.selrovel.core.utils.AppContextUtils;

import java.io.File;

/** The API's HTTP cache. */
public class OkHttpUtils {

    /** Deletes the cached answers of the API clients. */
    public static void clearCache() {
        delete(new File(AppContextUtils.getApp().getCacheDir(), "http_cache"));
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }
}
