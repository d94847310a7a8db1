package backend.api;

import backend.Backend;
import backend.Api;
import backend.Json;
import backend.Request;
import backend.Router;
import backend.Store;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Users (data/users.json) and their sessions: login by an SMS code that this stand-in issues (and logs),
 * the user's profile, token checks and refresh, the heartbeat, the unread-message count.
 */
public final class UserApi implements Api {

    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(Router router) {
        Store store = router.store;
        // LoginActivity.reqCheckCode: code 200 when the SMS was sent
        router.on("gateway/auth/sms/v1/code", r -> {
            String mobile = r.str("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return Json.code(400, "请输入正确的手机号", null);
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            synchronized (store) {
                store.list("smsCodes").asList().removeIf(e -> Json.str(e.getAsJsonObject(), "mobile").equals(mobile));
                store.list("smsCodes").add(Json.obj("mobile", mobile, "code", code, "type", r.str("type"),
                        "expires", System.currentTimeMillis() + CODE_LIFETIME_MS));
            }
            Backend.sendSms(mobile, code);
            return Json.ok(null);
        });
        // LoginActivity.login: data is the LoginInfo of the user (made on the first login: loginFlag "1")
        router.on("gateway/auth/sms/login", r -> {
            String mobile = r.str("mobile");
            JsonObject user;
            synchronized (store) {
                JsonObject issued = store.find("smsCodes", "mobile", mobile);
                if (issued == null) {
                    return Json.code(400, "请先获取验证码", null);
                }
                if (issued.get("expires").getAsLong() < System.currentTimeMillis()) {
                    store.list("smsCodes").remove(issued);
                    return Json.code(400, "验证码已过期，请重新获取", null);
                }
                if (!Json.str(issued, "code").equals(r.str("smsCode"))) {
                    return Json.code(400, "验证码错误", null);
                }
                store.list("smsCodes").remove(issued);
                user = store.find("users", "mobile", mobile);
                boolean registered = user == null;
                if (registered) {
                    user = store.add("users", "userId", Json.obj("mobile", mobile,
                            "name", "用户" + mobile.substring(7), "headImg", "https://avatars.example/img/avatar1.png",
                            "sex", "1", "userType", "1", "volunteerFlag", "0", "vipStatus", "0", "vipFlag", "0",
                            "reporterFlag", "0", "address", "", "wxNickName", "", "wxFlag", "0"));
                }
                JsonObject session = newSession(store, Json.str(user, "userId"));
                JsonObject info = loginInfo(user, session);
                info.addProperty("loginFlag", registered ? "1" : "0");
                Backend.log("login of " + mobile + " as user " + Json.str(user, "userId") + (registered ? " (new)" : ""));
                return Json.ok(info);
            }
        });
        // LoginActivity.getUserInfo: the profile of user "id"; the mobile AES-encrypted with the "aes" key sent
        router.on("gateway/user/v1/getUserInfo", r -> {
            JsonObject user = store.find("users", "userId", r.str("id", "userId"));
            if (user == null) {
                return Json.code(404, "用户不存在", null);
            }
            JsonObject profile = user.deepCopy();
            if (!r.str("aes").isEmpty()) {
                profile.addProperty("mobile", aesEncrypt(Json.str(user, "mobile"), r.str("aes")));
            }
            return Json.ok(profile);
        });
        // HeartBeatControl.checkTokenIsValid: 200 while the token is a live session, 500 when not
        router.on("gateway/user/v1/checkTokenIsValid", r -> session(store, r.token()) != null
                ? Json.ok(null) : Json.code(500, "token 已失效", null));
        // HeartBeatControl.refreshToken: new tokens at the top level, or code 915 for an unknown refresh token
        router.on("gateway/auth/oauth/token", r -> {
            synchronized (store) {
                JsonObject old = store.find("sessions", "refresh_token", r.str("refresh_token"));
                if (old == null || !"refresh_token".equals(r.str("grant_type"))) {
                    return Json.obj("code", "915", "msg", "登录已失效，请重新登录");
                }
                store.list("sessions").remove(old);
                JsonObject user = store.find("users", "userId", Json.str(old, "userId"));
                JsonObject answer = loginInfo(user, newSession(store, Json.str(user, "userId")));
                answer.addProperty("code", "200");
                return answer;
            }
        });
        // HeartBeatControl.sendHeartBeat: rc 0 while the token is a live session, 415 when not
        router.on("user_heartbeat.do", r -> session(store, r.token()) != null
                ? Json.rc(null) : Json.rc(415, "登录已失效", null));
        // Main / LoginActivity.getZlToken: data.accessToken for the service host, for a live session
        router.on("api/system/homePage/ZLgetToken", r -> {
            JsonObject session = session(store, r.token());
            if (session == null) {
                return Json.code(401, "未登录", null);
            }
            return Json.ok(Json.obj("accessToken", "zl-" + Json.str(session, "access_token")));
        });
        // HeadLineViewNew.requestMessage: rc 0 and data.msgCount, the user's messages not seen in the message centre nor read
        router.on("getUnReadedMsgCount.do", r -> {
            JsonObject session = session(store, r.token());
            if (session == null) {
                return Json.rc(415, "登录已失效", null);
            }
            synchronized (store) {
                long unread = Json.filter(store.list("messages"), m -> Json.str(m, "userId").equals(Json.str(session, "userId"))
                        && !"1".equals(Json.str(m, "read")) && !"1".equals(Json.str(m, "seen"))).size();
                return Json.rc(Json.obj("msgCount", String.valueOf(unread)));
            }
        });
    }

    /** The live session of this access token, or null. */
    public static JsonObject session(Store store, String token) {
        return token == null || token.isEmpty() ? null : store.find("sessions", "access_token", token);
    }

    private static JsonObject newSession(Store store, String userId) {
        JsonObject session = Json.obj("userId", userId, "access_token", UUID.randomUUID().toString().replace("-", ""),
                "refresh_token", UUID.randomUUID().toString().replace("-", ""));
        synchronized (store) {
            store.list("sessions").add(session);
        }
        return session;
    }

    private static JsonObject loginInfo(JsonObject user, JsonObject session) {
        JsonObject info = Json.obj("access_token", Json.str(session, "access_token"), "refresh_token", Json.str(session, "refresh_token"));
        for (String field : new String[]{"userId", "userType", "vipFlag", "reporterFlag", "mobile", "name", "headImg", "sex"}) {
            info.addProperty(field, Json.str(user, field));
        }
        return info;
    }

    /** AES/CBC/PKCS5 with the key the app sent (its UTF-8 bytes; 16, 24 or 32 of them) and its first 16 bytes as IV, Base64. */
    static String aesEncrypt(String text, String key) throws Exception {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        if (keyBytes.length != 16 && keyBytes.length != 24 && keyBytes.length != 32) {
            keyBytes = Arrays.copyOf(keyBytes, 16);
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(Arrays.copyOf(keyBytes, 16)));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
