package backend.api;

import backend.Api;
import backend.Json;
import backend.Router;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The upload token of the app's server (oldeditor/getQiniuUptoken.do, read by
 * com.project.common.utils.image.QinuUtil) and the part of Qiniu's storage service that the Qiniu
 * Android SDK (com.qiniu:qiniu-android-sdk 7.5.2, UploadManager) calls with it: the zone query on
 * uc.qbox.me (/v2/query: the upload hosts of the token's bucket) and the form upload to those hosts
 * (multipart: token, key, file; answers {"key":..,"hash":..}). A token is "accessKey:sign:policy"
 * (policy: URL-safe Base64 of {"scope":bucket,"deadline":seconds}), as the SDK reads it; an upload
 * with a token this stand-in did not issue, or one past its deadline, fails (an error status). The
 * uploaded file is kept in memory and served at the address the app builds for it (cdn.example/key).
 */
public final class QiniuApi implements Api {

    private static final String ACCESS_KEY = "backend-stand-in";
    private static final String BUCKET = "news";
    private static final String UP_HOST = "upload.qiniup.com";
    private static final String UP_HOST_BACKUP = "up.qiniup.com";

    /** Issued tokens and their deadlines (seconds). */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();

    @Override
    public void register(Router router) {
        router.on("oldeditor/getQiniuUptoken.do", r -> {
            long deadline = System.currentTimeMillis() / 1000 + 3600;
            String policy = Base64.getUrlEncoder().encodeToString(Json.GSON.toJson(Json.obj("scope", BUCKET, "deadline", deadline))
                    .getBytes(StandardCharsets.UTF_8));
            String sign = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((UUID.randomUUID() + policy).getBytes(StandardCharsets.UTF_8)));
            String token = ACCESS_KEY + ":" + sign + ":" + policy;
            tokens.put(token, deadline);
            return Json.rc(Json.obj("uptoken", token));
        });
        router.forHost("uc.qbox.me").on("v2/query", r -> {
            if (!ACCESS_KEY.equals(r.str("ak")) || !BUCKET.equals(r.str("bucket"))) {
                return Json.obj("error", "no such bucket");
            }
            JsonObject up = new JsonObject();
            for (String tag : new String[]{"acc", "src", "old_acc", "old_src"}) {
                up.add(tag, Json.obj("main", array(UP_HOST), "backup", array(UP_HOST_BACKUP)));
            }
            return Json.obj("ttl", 86400, "io", Json.obj("src", Json.obj("main", array("iovip.qbox.me"))), "up", up);
        });
        Router cdn = router.forHost("cdn.example");
        for (String host : new String[]{UP_HOST, UP_HOST_BACKUP}) {
            router.forHost(host).on("", r -> {
                byte[] token = r.part("token");
                byte[] key = r.part("key");
                byte[] file = r.part("file");
                Long deadline = token == null ? null : tokens.get(new String(token, StandardCharsets.UTF_8));
                if (deadline == null || deadline < System.currentTimeMillis() / 1000) {
                    throw new IllegalArgumentException("bad token");
                }
                if (key == null || file == null) {
                    throw new IllegalArgumentException("file or key not specified");
                }
                String name = new String(key, StandardCharsets.UTF_8);
                cdn.on(name, f -> file);
                String hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file));
                return Json.obj("key", name, "hash", hash);
            });
        }
    }

    private static JsonArray array(String... items) {
        JsonArray a = new JsonArray();
        for (String item : items) {
            a.add(item);
        }
        return a;
    }
}
