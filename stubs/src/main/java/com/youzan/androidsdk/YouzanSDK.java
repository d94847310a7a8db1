// Stand-in for the Youzan shop SDK (com.youzan.androidsdk.YouzanSDK, not served): without the shop service a login
// fails (on the main thread); the session cookie a browser synced is dropped on logout.
package com.youzan.androidsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.smtt.sdk.CookieManager;

public class YouzanSDK {
    static final String COOKIE_DOMAIN = ".youzan.com";
    private static YouzanToken session;
    private static String clientId;

    /** Starts the SDK for the shop with the given client id (the app's Youzan account). */
    public static void init(Context context, String clientId, String appKey) {
        YouzanSDK.clientId = clientId;
    }

    public static String getClientId() {
        return clientId;
    }

    public static void yzlogin(String openUserId, String avatar, String extra, String nickName, String gender,
                               final YzLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFail("the Youzan shop service is not available"));
    }

    public static void userLogout(Context context) {
        forget();
    }

    /** Sets the shop session cookie for the shop's pages. */
    public static void remember(YouzanToken token) {
        session = token;
        CookieManager.getInstance().setCookie(COOKIE_DOMAIN, token.getCookieKey() + "=" + token.getCookieValue());
    }

    /** Removes the shop session cookie, if one was set. */
    public static void forget() {
        if (session != null) {
            CookieManager.getInstance().setCookie(COOKIE_DOMAIN, session.getCookieKey() + "=; Max-Age=0");
            session = null;
        }
    }
}
