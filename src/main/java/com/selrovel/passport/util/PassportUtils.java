package com.selrovel.passport.util;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.core.utils.ToastUtils;
import com.selrovel.core.utils.AppContextUtils;

/** Small helpers of the account pages. */
public class PassportUtils {

    /** Loads a picture into the cache ahead of its page. */
    public static void preloadImage(String url) {
        if (!TextUtils.isEmpty(url)) Glide.with(AppContextUtils.getAppContext()).load(url).preload();
    }

    public static void showToast(String msg) {
        ToastUtils.showToast(msg);
    }
}
