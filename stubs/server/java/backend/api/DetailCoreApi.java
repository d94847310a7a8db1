package backend.api;

import backend.Api;
import backend.Json;
import backend.Request;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

/**
 * The detail pages of the daily app's core API (com.core.lib_common tasks, com.cyvirex.module_detail):
 * an article's detail (data/detailArticles.json, then the internal-news and channel articles), its
 * comments (data/detailComments.json and what readers post or delete), its red packet, and a
 * special's article list (data/detailSubjectGroups.json, the articles of that group); the floating
 * window of a channel or of the home (data/coreFloatWindows.json); a reader's like
 * (once, then repeated likes of a live article counted in batches) and collect of an article.
 */
public final class DetailCoreApi implements Api {

    /** The detail's answer for an article that is not (or no longer) there. */
    static final int GONE = 10010;
    /** The like or collect answer when this reader has done it already. */
    static final int DONE_ALREADY = 50013;
    private static final int HOT_COMMENTS = 3;
    private static final String[] ARTICLES = {"detailArticles", "neicanArticles", "sunnyChannelArticles", "dailyRecommendArticles"};

    @Override
    public void register(Router router) {
        Store store = router.store;
        // DraftDetailTask (id, from_channel): {article} with its comment count, or 10010
        router.on("api/article/detail", r -> detail(store, r));
        // RedBoatTask (id, from_channel): a video article of the red-boat pages, in the same form
        router.on("api/red_boat/detail", r -> detail(store, r));
        // CommentListTask (article_id): the comments, newest first, and the most liked as hot ones
        router.on("api/comment/list", r -> {
            synchronized (store) {
                JsonArray all = comments(store, r, r.str("article_id"));
                JsonArray hot = new JsonArray();
                all.asList().stream().filter(c -> c.getAsJsonObject().get("like_count").getAsInt() > 0)
                        .sorted(Comparator.comparingInt((JsonElement c) -> c.getAsJsonObject().get("like_count").getAsInt()).reversed())
                        .limit(HOT_COMMENTS).forEach(hot::add);
                return Json.ok(Json.obj("comment_count", all.size(), "comment_count_general", String.valueOf(all.size()),
                        "comments", all, "hot_comments", hot));
            }
        });
        // CommentWindowDialog: a logged-in reader's comment on an article
        router.on("api/comment/create", r -> {
            JsonObject user = user(store, r);
            String content = r.str("content").trim();
            if (user == null) {
                return Json.code(401, "请先登录", null);
            }
            if (content.isEmpty() || article(store, r.str("article_id")) == null) {
                return Json.code(400, "评论内容不能为空", null);
            }
            synchronized (store) {
                JsonObject c = Json.obj("article_id", r.str("article_id"), "userId", Json.str(user, "userId"),
                        "nick_name", Json.str(user, "name"), "portrait_url", Json.str(user, "headImg"), "content", content,
                        "created_at", System.currentTimeMillis(), "like_count", 0);
                store.add("detailComments", "id", c);
                c.addProperty("id", Long.parseLong(Json.str(c, "id")));
            }
            return Json.ok(null);
        });
        // DetailCommentHolder: the reader deletes a comment of their own
        router.on("api/comment/delete", r -> {
            JsonObject user = user(store, r);
            synchronized (store) {
                JsonObject c = store.find("detailComments", "id", r.str("comment_id"));
                if (c == null || user == null || !Json.str(c, "userId").equals(Json.str(user, "userId"))) {
                    return Json.code(403, "不能删除这条评论", null);
                }
                store.list("detailComments").remove(c);
            }
            return Json.ok(null);
        });
        // NewsRedPackageTask (article_id): the article's red packet for a logged-in reader (no coupon: none)
        router.on("api/red_packet/article", r -> {
            if (user(store, r) == null) {
                return Json.code(401, "请先登录", null);
            }
            JsonObject article = article(store, r.str("article_id"));
            return Json.ok(Json.obj("coupon", article == null ? "" : Json.str(article, "coupon")));
        });
        // DraftPraiseTask (id, action): this reader likes the article, once
        router.on("api/favorite/like", r -> {
            synchronized (store) {
                String reader = reader(store, r);
                if (article(store, r.str("id")) == null) {
                    return Json.code(GONE, "稿件已撤稿", null);
                }
                if (liked(store, r.str("id"), reader)) {
                    return Json.code(DONE_ALREADY, "已点赞", null);
                }
                store.add("detailLikes", "like_id", Json.obj("article_id", r.str("id"), "reader", reader, "count", 1));
            }
            return Json.ok(null);
        });
        // DraftMultiPraiseTask (url_scheme, count): the repeated likes of a live article, sent in one go
        router.on("api/favorite/multi_like", r -> {
            synchronized (store) {
                JsonObject article = null;
                for (String list : ARTICLES) {
                    article = article == null ? store.find(list, "url", r.str("url_scheme")) : article;
                }
                int count = r.integer(0, "count");
                if (article == null || count < 1) {
                    return Json.code(400, "参数错误", null);
                }
                store.add("detailLikes", "like_id", Json.obj("article_id", Json.str(article, "id"), "reader", reader(store, r), "count", count, "repeat", true));
            }
            return Json.ok(null);
        });
        // DraftCollectTask (id, action true: collect, false: take out): a logged-in reader's collection
        router.on("api/favorite/collect", r -> {
            JsonObject user = user(store, r);
            if (user == null) {
                return Json.code(401, "请先登录", null);
            }
            synchronized (store) {
                JsonObject collect = collect(store, r.str("id"), Json.str(user, "userId"));
                if (Boolean.parseBoolean(r.str("action"))) {
                    if (collect != null) {
                        return Json.code(DONE_ALREADY, "已收藏", null);
                    }
                    store.add("detailCollects", "collect_id", Json.obj("article_id", r.str("id"), "userId", Json.str(user, "userId")));
                } else if (collect != null) {
                    store.list("detailCollects").remove(collect);
                }
            }
            return Json.ok(null);
        });
        // FloatWindowTask (type 1 and channel_id: that channel's floating window; none: the home's)
        router.on("api/float_window/detail", r -> {
            String channel = "1".equals(r.str("type")) ? r.str("channel_id") : "";
            JsonObject window = store.find("coreFloatWindows", "channel_id", channel);
            return Json.ok(Json.obj("float_window", window == null ? null : window.deepCopy()));
        });
        // DraftTopicListTask (group_id): the special's title and its articles, newest first
        router.on("api/article/subject_list", r -> {
            synchronized (store) {
                JsonObject group = store.find("detailSubjectGroups", "group_id", r.str("group_id"));
                if (group == null) {
                    return Json.code(GONE, "专题不存在", null);
                }
                JsonArray articles = Json.filter(store.list("detailArticles"), a -> Json.str(a, "subject_group").equals(Json.str(group, "group_id")));
                articles.asList().sort(Comparator.comparingLong((JsonElement a) -> a.getAsJsonObject().get("published_at").getAsLong()).reversed());
                return Json.ok(Json.obj("title", Json.str(group, "title"), "article_list", articles, "has_more", false));
            }
        });
    }

    /** The article of the request's id with its comment count, or 10010. */
    private static Object detail(Store store, Request r) {
        synchronized (store) {
            JsonObject article = article(store, r.str("id"));
            if (article == null) {
                return Json.code(GONE, "稿件已撤稿", null);
            }
            JsonObject a = article.deepCopy();
            a.addProperty("comment_count", comments(store, r, Json.str(a, "id")).size());
            int likes = a.has("like_count") ? a.get("like_count").getAsInt() : 0;
            for (JsonElement e : Json.filter(store.list("detailLikes"), l -> Json.str(l, "article_id").equals(Json.str(a, "id")))) {
                likes += e.getAsJsonObject().get("count").getAsInt();
            }
            a.addProperty("like_count", likes);
            a.addProperty("like_count_general", String.valueOf(likes));
            a.addProperty("liked", liked(store, Json.str(a, "id"), reader(store, r)));
            JsonObject user = user(store, r);
            a.addProperty("followed", user != null && collect(store, Json.str(a, "id"), Json.str(user, "userId")) != null);
            if (!a.has("comment_level")) {
                a.addProperty("comment_level", 1);
            }
            return Json.ok(Json.obj("article", a));
        }
    }

    private static JsonObject article(Store store, String id) {
        synchronized (store) {
            for (String list : ARTICLES) {
                JsonObject a = store.find(list, "id", id);
                if (a != null) {
                    return a;
                }
            }
            return null;
        }
    }

    /** The article's comments, newest first; the reader's own are marked. */
    private static JsonArray comments(Store store, Request r, String articleId) {
        JsonObject user = user(store, r);
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.filter(store.list("detailComments"), c -> Json.str(c, "article_id").equals(articleId))) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("own", user != null && Json.str(c, "userId").equals(Json.str(user, "userId")));
            out.add(c);
        }
        out.asList().sort(Comparator.comparingLong((JsonElement c) -> c.getAsJsonObject().get("created_at").getAsLong()).reversed());
        return out;
    }

    /** Who likes: the logged-in reader's id, or "" for a reader who is not logged in. */
    private static String reader(Store store, Request r) {
        JsonObject user = user(store, r);
        return user == null ? "" : Json.str(user, "userId");
    }

    private static boolean liked(Store store, String articleId, String reader) {
        return !Json.filter(store.list("detailLikes"), l -> Json.str(l, "article_id").equals(articleId)
                && Json.str(l, "reader").equals(reader) && !l.has("repeat")).isEmpty();
    }

    private static JsonObject collect(Store store, String articleId, String userId) {
        JsonArray found = Json.filter(store.list("detailCollects"), c -> Json.str(c, "article_id").equals(articleId) && Json.str(c, "userId").equals(userId));
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    /** The reader of the request's session (X-SESSION-ID, made by UserApi's login), or null. */
    private static JsonObject user(Store store, Request r) {
        JsonObject session = UserApi.session(store, r.header("X-SESSION-ID"));
        return session == null ? null : store.find("users", "userId", Json.str(session, "userId"));
    }
}
