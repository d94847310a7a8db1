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
 * special's article list (data/detailSubjectGroups.json, the articles of that group).
 */
public final class DetailCoreApi implements Api {

    /** The detail's answer for an article that is not (or no longer) there. */
    static final int GONE = 10010;
    private static final int HOT_COMMENTS = 3;
    private static final String[] ARTICLES = {"detailArticles", "neicanArticles", "sunnyChannelArticles"};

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

    /** The reader of the request's session (X-SESSION-ID, made by UserApi's login), or null. */
    private static JsonObject user(Store store, Request r) {
        JsonObject session = UserApi.session(store, r.header("X-SESSION-ID"));
        return session == null ? null : store.find("users", "userId", Json.str(session, "userId"));
    }
}
