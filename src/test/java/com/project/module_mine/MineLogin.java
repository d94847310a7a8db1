package com.project.module_mine;

import com.project.common.base.MyApplication;
import com.project.common.obj.UserInfo;
import com.project.common.utils.SharePrefUtil;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/**
 * A login by SMS code against the backend stand-in, stored the way LoginActivity stores it: the session's
 * tokens and flags, then the profile as the app's UserInfo.
 */
public final class MineLogin {

    static final String API = "https://api.newsapp.example/";

    private MineLogin() {
    }

    /** Logs the user of this phone number in; returns the user's id. */
    public static String login(String mobile) throws Exception {
        Backend.start();
        post("gateway/auth/sms/v1/code", new JSONObject().put("mobile", mobile).put("type", "sms_login_code"));
        JSONObject session = post("gateway/auth/sms/login", new JSONObject().put("mobile", mobile)
                .put("smsCode", Backend.smsCode(mobile))).getJSONObject("data");
        MyApplication app = MyApplication.getInstance();
        String userId = session.getString("userId");
        for (String[] pref : new String[][]{{"TOKEN", "access_token"}, {"refreshToken", "refresh_token"}, {"userId", "userId"},
                {"userType", "userType"}, {"vipFlag", "vipFlag"}, {"reporterFlag", "reporterFlag"}, {"loginFlag", "loginFlag"}}) {
            SharePrefUtil.saveString(app, pref[0], session.optString(pref[1]));
        }
        UserInfo info = UserInfo.parse1(post("gateway/user/v1/getUserInfo", new JSONObject().put("id", userId)));
        info.setUserid(userId);
        info.setToken(session.getString("access_token"));
        SharePrefUtil.saveString(app, "mobile", info.getMobile());
        SharePrefUtil.saveString(app, "nickname", info.getName());
        SharePrefUtil.saveString(app, "headImg", info.getHeadImg());
        app.setUserInfo(info);
        return userId;
    }

    /** A call to the stand-in as the app makes it (JSON body), its answer. */
    static JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
