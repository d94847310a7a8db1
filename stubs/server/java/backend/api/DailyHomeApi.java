package backend.api;

import backend.Api;
import backend.Json;
import backend.Request;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The daily app's home (module_home): the message board's login by the app's account and its comments
 * (data/sunComments.json, on the messages of MediaApi's data/sunMessages.json; answers
 * {"statusCode":..,"message":..,"data":..}), the place search of a new message (AMap's "place/text" form,
 * data/dailyHomePlaces.json), and the AI assistant: its suggested questions (data/aiQuestions.json), its
 * speech token, and its streamed answer (server-sent events) over the articles of data/articles.json;
 * the sunny column list, the special topics and the header's hot links ({@link #registerNews}).
 */
public final class DailyHomeApi implements Api {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The signing key of the assistant's requests: token = md5(dateline + key), lower case. */
    private static final String SIGN_KEY = "SIGN_SECRET_KEY";

    @Override
    public void register(Router router) {
        Store store = router.store;
        // YGLZViewModel.doLogin: the app's live session (its SMS login) of that account gives the board's token
        router.on("api/system/homePage/ZlTokenByAccount", r -> {
            JsonObject user = store.find("users", "userId", r.str("accountId"));
            JsonObject live = UserApi.session(store, r.str("sessionId"));
            if (user == null || live == null || !Json.str(live, "userId").equals(r.str("accountId"))) {
                return MediaApi.zl(401, "请先登录", null);
            }
            JsonObject session = Json.obj("userId", Json.str(user, "userId"),
                    "access_token", UUID.randomUUID().toString().replace("-", ""), "refresh_token", "");
            synchronized (store) {
                store.list("sessions").add(session);
            }
            return MediaApi.zl(200, "success", Json.obj("accessToken", "zl-" + Json.str(session, "access_token")));
        });
        // the comments of an open message, newest first; a page size of 0 (the detail screen's) is the default 5
        router.on("api/system/cptMessage/getAllCommentList", r -> {
            int size = r.integer(5, "pageSize") > 0 ? r.integer(5, "pageSize") : 5;
            synchronized (store) {
                JsonArray comments = Json.filter(store.list("sunComments"), c -> Json.str(c, "msgId").equals(r.str("msgId")));
                return MediaApi.zl(200, "success", Json.page(comments, r.page(), size));
            }
        });
        router.on("api/system/cptMessage/publishMessageComment", r -> {
            JsonObject user = zlUser(store, r);
            if (user == null) {
                return MediaApi.zl(401, "请先登录", null);
            }
            String comment = r.str("comment").trim();
            if (comment.isEmpty()) {
                return MediaApi.zl(400, "评论内容不能为空", null);
            }
            synchronized (store) {
                JsonObject m = store.find("sunMessages", "msgId", r.str("msgId"));
                if (m == null || !m.get("isOpen").getAsBoolean() || m.get("status").getAsInt() < 5) {
                    return MediaApi.zl(404, "留言不存在", null);
                }
                store.add("sunComments", "commentId", Json.obj("msgId", Json.str(m, "msgId"), "account", Json.str(user, "userId"),
                        "commentor", Json.str(user, "name"), "headImg", Json.str(user, "headImg"), "comment", comment,
                        "inDate", LocalDateTime.now().format(TIME)));
                return MediaApi.zl(200, "发布成功", null);
            }
        });
        // LocationSearchViewModel: places whose name or address holds the keywords, in the city when one is given
        router.on("v3/place/text", r -> {
            String keywords = r.str("keywords").trim(), city = r.str("city");
            if (keywords.isEmpty()) {
                return Json.obj("status", "0", "info", "INVALID_PARAMS", "count", "0", "pois", new JsonArray());
            }
            JsonArray found = Json.filter(store.list("dailyHomePlaces"), p -> (Json.str(p, "name").contains(keywords)
                    || Json.str(p, "address").contains(keywords)) && (city.isEmpty() || Json.str(p, "cityname").equals(city)));
            return Json.obj("status", "1", "info", "OK", "count", String.valueOf(found.size()),
                    "pois", Json.page(found, Math.max(1, r.integer(1, "page")), Math.max(1, r.integer(20, "offset"))));
        });
        // AIViewModel.loadSearchAudioParam: a token of the speech recognition for each request
        router.on("api/nls/token", r -> Json.ok(Json.obj("token", Json.obj("app_key", "daily-nls",
                "token", UUID.randomUUID().toString().replace("-", "")), "app_key", "daily-nls", "type", 1)));
        // 猜你想问: up to four questions, none of those the app shows now
        router.on("api/robot/example", r -> {
            Set<String> shown = new HashSet<>();
            if (r.params.has("questions") && r.params.get("questions").isJsonArray()) {
                r.params.getAsJsonArray("questions").forEach(q -> shown.add(q.getAsString()));
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("aiQuestions")) {
                if (out.size() < 4 && !shown.contains(Json.str(e.getAsJsonObject(), "question"))) {
                    out.add(e);
                }
            }
            return Json.ok(out);
        });
        router.on("api/robot/ask_by_text", r -> ask(store, r));
        registerNews(router, store);
    }

    /**
     * The sunny column list (data/dailyHomeArticles.json, newest sort_number first, pages of five after the
     * cursor "start"; the first page also has the focus pictures, four recommendations and the tabs of
     * data/dailySunnyTabs.json), the special topics (data/dailyHebeiSubjects.json) and the header's hot links
     * (data/dailyHomeHotIcons.json), the home's channels (data/dailyHomeChannels.json), in the app API's form {"code":..,"message":..,"data":..}.
     */
    private void registerNews(Router router, Store store) {
        router.on("api/sunshine_governance/list", r -> {
            long start = Long.parseLong(r.str("start").isEmpty() ? "0" : r.str("start"));
            JsonArray after = Json.filter(store.list("dailyHomeArticles"), a -> start <= 0 || a.get("sort_number").getAsLong() < start);
            JsonArray page = Json.page(after, 1, 5);
            JsonObject data = Json.obj("channel_list", page, "has_more", after.size() > page.size());
            if (start <= 0) {
                data.add("focus_list", Json.filter(store.list("dailyHomeArticles"), a -> a.get("focus").getAsBoolean()));
                data.add("recommend_four_list", Json.page(Json.filter(store.list("dailyHomeArticles"), a -> a.get("recommend").getAsBoolean()), 1, 4));
                data.add("nav_list", store.list("dailySunnyTabs"));
            }
            return Json.ok(data);
        });
        // HomeViewModel: the home's channels
        router.on("api/app_nav/list", r -> Json.ok(Json.obj("nav", store.list("dailyHomeChannels"), "nav_version", 1)));
        router.on("api/app_nav/list_channel", r -> Json.ok(Json.obj("nav", store.list("dailySunnyTabs"), "nav_version", 1)));
        router.on("api/public_number/subject/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("dailyHebeiSubjects")) {
                JsonObject subject = e.getAsJsonObject().deepCopy();
                subject.remove("articles");
                list.add(subject);
            }
            return Json.ok(Json.obj("list", list));
        });
        router.on("api/public_number/subject/detail", r -> {
            JsonObject subject = store.find("dailyHebeiSubjects", "id", r.str("id"));
            if (subject == null) {
                return Json.code(404, "专题不存在", null);
            }
            JsonObject data = subject.deepCopy();
            JsonArray articles = new JsonArray();
            for (JsonElement id : subject.getAsJsonArray("articles")) {
                articles.add(store.find("dailyHomeArticles", "id", id.getAsString()));
            }
            data.add("articles", articles);
            return Json.ok(Json.obj("data", data));
        });
        router.on("api/hot_recommend/detail", r -> {
            JsonArray icons = store.list("dailyHomeHotIcons");
            JsonObject first = icons.get(0).getAsJsonObject(), second = icons.get(1).getAsJsonObject();
            return Json.ok(Json.obj("link", Json.str(first, "link"), "link_cover_url", Json.str(first, "cover_url"),
                    "link2", Json.str(second, "link"), "link2_cover_url", Json.str(second, "cover_url")));
        });
    }

    /** The streamed answer: one event for its opening line and one for each article that matches the question. */
    private static Object ask(Store store, Request r) throws Exception {
        String question = r.str("question").trim();
        String talkId = r.str("talk_id").isEmpty() ? "T" + UUID.randomUUID().toString().substring(0, 8) : r.str("talk_id");
        StringBuilder events = new StringBuilder();
        if (!md5(r.str("dateline") + SIGN_KEY).equals(r.str("token"))) {
            return event(events, Json.obj("talk_id", talkId, "status", "error", "text", "签名错误")).toString();
        }
        if (question.isEmpty()) {
            return event(events, Json.obj("talk_id", talkId, "status", "error", "text", "请输入问题")).toString();
        }
        JsonArray matches = Json.filter(store.list("articles"), a -> shares(Json.str(a, "conenttitle"), question));
        if (matches.size() == 0) {
            return event(events, Json.obj("talk_id", talkId, "status", "0", "text", "抱歉，暂未找到与“" + question + "”相关的内容。")).toString();
        }
        event(events, Json.obj("talk_id", talkId, "status", "0", "text", "为您找到" + matches.size() + "条相关内容："));
        for (JsonElement a : matches) {
            event(events, Json.obj("talk_id", talkId, "status", "0", "text", Json.str(a.getAsJsonObject(), "conenttitle")));
        }
        return events.toString();
    }

    private static StringBuilder event(StringBuilder events, JsonObject data) {
        return events.append("event: message\ndata: ").append(Json.GSON.toJson(data)).append("\n\n");
    }

    /** Whether the title holds two characters in a row of the question. */
    private static boolean shares(String title, String question) {
        for (int i = 0; i + 2 <= question.length(); i++) {
            if (title.contains(question.substring(i, i + 2))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject zlUser(Store store, Request r) {
        String token = r.token();
        JsonObject session = UserApi.session(store, token.startsWith("zl-") ? token.substring(3) : "");
        return session == null ? null : store.find("users", "userId", Json.str(session, "userId"));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
