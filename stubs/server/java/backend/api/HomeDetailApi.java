package backend.api;

import backend.Api;
import backend.Json;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The rest of the News tab's detail screens: an article's rights record (computed from the article:
 * its author, time and the hashes of its text), a reader's tip shown as a picture gallery (data/intelPosts.json),
 * and the pictures a web page has the app upload (kept here and served back by their address).
 */
public final class HomeDetailApi implements Api {

    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    @Override
    public void register(Router router) {
        Store store = router.store;
        // NewsNormalDetailActivity: the article's rights record, handed to the page; 417 for an unknown article
        router.on("gateway/news/blockChain/getNewsRightInfo.do", r -> {
            JsonObject article = store.find("articles", "conentid", r.str("newsid", "newsId"));
            if (article == null) {
                return Json.code(417, "no such news", null);
            }
            String keyHash = sha256(Json.str(article, "content"));
            return Json.ok(Json.obj("newsId", Json.str(article, "conentid"), "title", Json.str(article, "conenttitle"),
                    "blockchainAuthor", Json.str(article, "source"), "blockchianGenTime", Json.str(article, "time"),
                    "keyHash", keyHash, "blockHash", sha256(Json.str(article, "conentid") + Json.str(article, "time") + keyHash)));
        });
        // NewsImageDetailActivity with an infoId: a published tip's pictures as a gallery (the tip's id is its newsId);
        // the screen reads rc 0 and the gallery's parser code 200
        router.on("getYouLiaoNewsInfoPic.do", r -> {
            JsonObject tip = store.find("intelPosts", "innerId", r.str("infoId"));
            if (tip == null || !"2".equals(Json.str(tip, "status")) || tip.getAsJsonArray("imgContent").size() == 0) {
                return Json.rc(417, "no such info", null);
            }
            JsonArray pictures = new JsonArray();
            for (JsonElement e : tip.getAsJsonArray("imgContent")) {
                pictures.add(Json.obj("url", Json.str(e.getAsJsonObject(), "url"), "content", Json.str(tip, "wordContent")));
            }
            JsonObject poster = store.find("users", "userId", Json.str(tip, "userId"));
            JsonObject answer = Json.rc(Json.obj("newsId", Json.str(tip, "innerId"), "title", Json.str(tip, "wordContent"),
                    "source", poster == null ? "" : Json.str(poster, "name"), "channelname", "有料",
                    "praisecount", String.valueOf(tip.getAsJsonArray("likedBy").size()),
                    "commentcount", String.valueOf(Json.filter(store.list("intelComments"),
                            c -> Json.str(c, "postId").equals(Json.str(tip, "innerId"))).size()),
                    "imglist", pictures));
            answer.addProperty("code", 200);
            return answer;
        });
        // the web pages' photo upload (AdActivity, AdPopActivity, AdBackActivity, ...): imglist of {imgbase64, imgname}
        // kept, answered with the address of each
        router.on("qlyduploadimg.do", r -> {
            JsonElement list = r.params.get("imglist");
            JsonArray sent = list == null ? new JsonArray()
                    : list.isJsonArray() ? list.getAsJsonArray() : Json.GSON.fromJson(list.getAsString(), JsonArray.class);
            JsonArray kept = new JsonArray();
            for (JsonElement e : sent) {
                byte[] image;
                try {
                    image = Base64.getMimeDecoder().decode(Json.str(e.getAsJsonObject(), "imgbase64"));
                } catch (IllegalArgumentException notBase64) {
                    image = new byte[0];
                }
                if (image.length == 0) {
                    return Json.rc(301, "图片上传失败", null);
                }
                String name = UUID.randomUUID().toString().replace("-", "") + "_" + Json.str(e.getAsJsonObject(), "imgname");
                uploads.put(name, image);
                kept.add(Json.obj("url", "https://" + (r.host == null ? "localhost" : r.host) + "/qlyduploadimg/file?name=" + name));
            }
            if (kept.size() == 0) {
                return Json.rc(301, "图片上传失败", null);
            }
            return Json.rc(Json.obj("imglist", kept));
        });
        router.on("qlyduploadimg/file", r -> {
            byte[] image = uploads.get(r.str("name"));
            return image == null ? Json.rc(404, "no such file", null) : image;
        });
    }

    private static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
