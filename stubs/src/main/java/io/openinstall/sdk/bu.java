// Stand-in for the OpenInstall SDK's internals (io.openinstall.sdk.bu, not served): the referrer hosts of a launch
// from Tencent's app store (the store app, and WeChat, QQ and QQ Browser that open its links).
package io.openinstall.sdk;

public class bu {
    public static final String n = "com.tencent.android.qqdownloader";
    public static final String o = "com.tencent.android.qqdownloader.lite";
    public static final String p = "com.tencent.mm";
    public static final String q = "com.tencent.mobileqq";
    public static final String r = "com.tencent.mtt";
}
