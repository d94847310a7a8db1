/*
 * Holds the device's OAID and whether it is supported as static state. init hands MiitHelper a
 * callback that stores the id it reports, and getOaid returns "" until that callback has run, so a
 * caller that reads too early gets the empty default.
 */
package com.project.oaid;

import android.content.Context;

import com.project.oaid.oaid.MiitHelper;

/**
 * OAID 模块的入口：init 向移动安全联盟 SDK 请求 OAID，结果与是否支持记在这里
 */
public class OaidLibApplication {
    /**
     * Starts true, so isSupportOaid() reports support until one of the setters says otherwise.
     */
    private static boolean isSupportOaid = true;
    /**
     * SDK 初始化返回的错误码，支持时为 0
     */
    private static int errorCode;
    private static String oaid = "";

    public static void init(Context context) {
        new MiitHelper(new MiitHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(String ids) {
                // A null id is stored as "", so getOaid never returns null.
                oaid = ids == null ? "" : ids;
            }
        }).getDeviceIds(context.getApplicationContext());
    }

    public static void setIsSupportOaid(boolean isSupport) {
        isSupportOaid = isSupport;
    }

    public static void setIsSupportOaid(boolean isSupport, int code) {
        isSupportOaid = isSupport;
        errorCode = code;
    }

    public static boolean isSupportOaid() {
        return isSupportOaid;
    }

    public static int getErrorCode() {
        return errorCode;
    }

    public static String getOaid() {
        return oaid;
    }
}
