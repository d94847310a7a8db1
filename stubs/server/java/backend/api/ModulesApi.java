package backend.api;

import backend.Api;
import backend.Json;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The calls of the main program's modules that no other area serves: the personal labels a journalist or expert
 * picks on the onboarding form (data/journalistLabels.json), the bullet comments over a news video (the
 * news item's comments, one page, newest first), an album video's detail list (the tapped video of the
 * album and the ones after it) with its comments and bullet comments (kept in albumComments), and the
 * reader's behaviour reports; a logged-in reader adding an article to their favourites (operateid 1) or
 * taking it out (2), kept in collects, which MineApi lists; the articles a journalist wrote
 * (data/reporterArticles.json: the journalist's user id and the article's id); a user's application to
 * be certified as an information officer (kept in vipApplications, one a user); the expert types of a
 * unit on the expert onboarding form (data/occupations.json); a reader's side in a PK topic (one a reader
 * and topic, kept in topicSides); a like of an album's video (one a reader, counted on the video); a
 * journalist handing a tip sent to them on to another journalist (added to the post's atUserIds); how many
 * lives (mode 10) or articles are newer than the last one the reader saw
 * (CommonAppUtil.burialStatistics: views, likes, shares of an item), each stored, the answer telling how
 * many reports of that action the item now has.
 */
public final class ModulesApi implements Api {

    @Override
    public void register(Router router) {
        Store store = router.store;
        // PersonalLabelActivity: every label there is to pick
        router.on("getLableList.do", r -> Json.rc(store.list("journalistLabels")));
        // VideoDetailActivity.requireBulletList: the comments of the video's news item fly over it
        router.on("gateway/newscomment/LiveBulletChat.do", r -> {
            JsonArray comments;
            synchronized (store) {
                comments = Json.filter(store.list("comments"), c -> Json.str(c, "newsid").equals(r.str("newsid")));
            }
            return Json.ok(Json.obj("commentlist", Json.page(comments, r.page(), r.pageSize(15))));
        });
        // VideoDetailActivity from an album (from_lomo): the album's reviewed videos from the asked one on
        router.on("gateway/procamara/info/details", r -> {
            synchronized (store) {
                JsonObject album = store.find("albums", "innerId", r.str("albumId"));
                if (album == null) {
                    return Json.code(404, "专辑不存在", null);
                }
                JsonArray videos = new JsonArray();
                boolean from = false;
                for (JsonElement e : album.getAsJsonArray("videos")) {
                    JsonObject v = e.getAsJsonObject();
                    from |= Json.str(v, "innerId").equals(r.str("innerId"));
                    if (from && Json.str(v, "status").equals("1")) {
                        JsonObject item = v.deepCopy();
                        item.addProperty("detailType", "1");
                        videos.add(item);
                    }
                }
                return Json.ok(Json.page(videos, 1, r.pageSize(10)));
            }
        });
        // an album video's comments (list and bullets) and a reader's new one
        router.on("gateway/procamara/comment/list", r -> {
            JsonArray all = albumComments(store, r.str("newsid", "procamaraId"));
            return Json.ok(Json.obj("amount", String.valueOf(all.size()), "commentlist", Json.page(all, r.page(), r.pageSize(15))));
        });
        router.on("gateway/procamara/comment/bulletChat", r ->
                Json.ok(Json.obj("commentlist", Json.page(albumComments(store, r.str("procamaraId", "newsid")), r.page(), r.pageSize(15)))));
        router.on("gateway/procamara/comment/addCommentLev1", r -> {
            JsonObject user = DetailApi.user(store, r);
            if (user == null) {
                return Json.code(401, "login needed", null);
            }
            if (r.str("content").trim().isEmpty()) {
                return Json.code(301, "content needed", null);
            }
            JsonObject comment = Json.obj("procamaraInfoid", r.str("procamaraInfoid"), "content", r.str("content").trim(),
                    "user_id", Json.str(user, "userId"), "user_name", Json.str(user, "name"), "user_img", Json.str(user, "headImg"));
            synchronized (store) {
                store.add("albumComments", "inner_id", comment);
            }
            return Json.ok(Json.obj("inner_id", Json.str(comment, "inner_id")));
        });
        router.on("news_collect_v2.do", r -> {
            JsonObject session = backend.api.UserApi.session(store, r.token());
            if (session == null) {
                return Json.rc(401, "未登录", null);
            }
            String userId = Json.str(session, "userId");
            synchronized (store) {
                for (String newsId : r.str("newsids").split(",")) {
                    JsonArray collects = store.list("collects");
                    collects.asList().removeIf(c -> Json.str(c.getAsJsonObject(), "userId").equals(userId)
                            && Json.str(c.getAsJsonObject(), "newsId").equals(newsId));
                    if (r.str("operateid").equals("1")) {
                        collects.asList().add(0, Json.obj("userId", userId, "newsId", newsId,
                                "time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
                    }
                }
                return Json.rc(Json.obj("count", Json.filter(store.list("collects"), c -> Json.str(c, "userId").equals(userId)).size()));
            }
        });
        // JCenterArticleFragment: the journalist's articles, one page, newest first
        router.on("getNewsInfoByReporterLinked.do", r -> {
            JsonArray articles = new JsonArray();
            synchronized (store) {
                for (JsonElement e : store.list("reporterArticles")) {
                    JsonObject article = Json.str(e.getAsJsonObject(), "userId").equals(r.str("userId"))
                            ? store.find("articles", "conentid", Json.str(e.getAsJsonObject(), "newsId")) : null;
                    if (article != null) {
                        articles.add(article);
                    }
                }
            }
            List<JsonElement> sorted = new ArrayList<>(articles.asList());
            sorted.sort((a, b) -> Json.str(b.getAsJsonObject(), "time").compareTo(Json.str(a.getAsJsonObject(), "time")));
            JsonArray newest = new JsonArray();
            sorted.forEach(newest::add);
            return Json.rc(Json.obj("contentlist", Json.page(newest, r.page(), r.pageSize(15))));
        });
        // a tapped article of the journalist: no smart-search page stands for it (lhFlag 0), it opens as news
        router.on("getArticleUrl.do", r -> {
            JsonArray found;
            synchronized (store) {
                found = Json.filter(store.list("articles"), a -> Json.str(a, "conenttitle").equals(r.str("title")));
            }
            return found.size() == 0 ? Json.rc(404, "文章不存在", null) : Json.rc(Json.obj("lhFlag", "0", "lhUrl", ""));
        });
        // CertificateIntelligenceActivity: name, mobile, birth date and city are needed
        router.on("gateway/user/v1/applyVip", r -> {
            for (String field : new String[]{"userId", "realName", "birthDate", "city"}) {
                if (r.str(field).trim().isEmpty()) {
                    return Json.code(400, "请填写完整信息", null);
                }
            }
            if (!r.str("tel").matches("1\\d{10}")) {
                return Json.code(400, "请填写正确的手机号", null);
            }
            synchronized (store) {
                JsonArray applications = store.list("vipApplications");
                applications.asList().removeIf(a -> Json.str(a.getAsJsonObject(), "userId").equals(r.str("userId")));
                JsonObject application = r.params.deepCopy();
                application.addProperty("status", "0");
                applications.add(application);
                return Json.ok(Json.obj("status", "0"));
            }
        });
        // JournalEnterActivity (experts): the types of expert the picked unit takes
        router.on("getOccupationDetail.do", r -> {
            synchronized (store) {
                return Json.rc(Json.filter(store.list("occupations"), o -> Json.str(o, "unitId").equals(r.str("reporter_model"))));
            }
        });
        // TopicSquareAdapterDelegate: agree ("1") or disagree ("-1") with a PK topic, once
        router.on("gateway/intellgence/topic/choose", r -> {
            String owner = DetailApi.owner(store, r);
            String topicId = r.str("topicId");
            if (!r.str("defenceSide").equals("1") && !r.str("defenceSide").equals("-1")) {
                return Json.code(400, "请选择立场", null);
            }
            synchronized (store) {
                JsonArray sides = store.list("topicSides");
                if (Json.filter(sides, t -> Json.str(t, "topicId").equals(topicId) && Json.str(t, "owner").equals(owner)).size() > 0) {
                    return Json.code(400, "您已选择过立场", null);
                }
                sides.add(Json.obj("topicId", topicId, "owner", owner, "side", r.str("defenceSide")));
                return Json.ok(Json.obj("agree", Json.filter(sides, t -> Json.str(t, "topicId").equals(topicId) && Json.str(t, "side").equals("1")).size(),
                        "oppose", Json.filter(sides, t -> Json.str(t, "topicId").equals(topicId) && Json.str(t, "side").equals("-1")).size()));
            }
        });
        // VideoDetail4Adapter: a like of an album's video; a second like of the same reader gives praiseDec -1
        router.on("gateway/procamara/info/like", r -> {
            String owner = DetailApi.owner(store, r);
            synchronized (store) {
                JsonObject video = null;
                for (JsonElement a : store.list("albums")) {
                    for (JsonElement v : a.getAsJsonObject().getAsJsonArray("videos")) {
                        if (Json.str(v.getAsJsonObject(), "innerId").equals(r.str("innerId"))) {
                            video = v.getAsJsonObject();
                        }
                    }
                }
                if (video == null) {
                    return Json.code(404, "视频不存在", null);
                }
                String innerId = r.str("innerId");
                JsonArray likes = store.list("albumLikes");
                if (Json.filter(likes, l -> Json.str(l, "innerId").equals(innerId) && Json.str(l, "owner").equals(owner)).size() > 0) {
                    return Json.ok(Json.obj("praiseDec", "-1", "praiseCount", Json.str(video, "praiseCount")));
                }
                likes.add(Json.obj("innerId", innerId, "owner", owner));
                video.addProperty("praiseCount", String.valueOf(Integer.parseInt(Json.str(video, "praiseCount")) + 1));
                return Json.ok(Json.obj("praiseDec", "1", "praiseCount", Json.str(video, "praiseCount")));
            }
        });
        // SelectPostJournalistActivity: rc 330 no such post, 331 not the caller's to hand on, 332 already with that journalist
        router.on("transferIntelligence.do", r -> {
            JsonObject session = backend.api.UserApi.session(store, r.token());
            synchronized (store) {
                JsonObject post = store.find("intelPosts", "innerId", r.str("intelligenceId"));
                if (post == null) {
                    return Json.rc(330, "情报已删除", null);
                }
                JsonArray at = post.has("atUserIds") && post.get("atUserIds").isJsonArray() ? post.getAsJsonArray("atUserIds") : new JsonArray();
                if (session == null || !at.contains(new com.google.gson.JsonPrimitive(Json.str(session, "userId")))) {
                    return Json.rc(331, "无权限转发", null);
                }
                if (at.contains(new com.google.gson.JsonPrimitive(r.str("reporterId")))) {
                    return Json.rc(332, "无法转给已@的记者", null);
                }
                at.add(r.str("reporterId"));
                post.add("atUserIds", at);
                return Json.rc(Json.obj("atUserIds", at));
            }
        });
        // LiveChannelViewNew.getAddedAmount: the count of items after lastPos, for the list's badge
        router.on("unReadAmount.do", r -> {
            long last;
            try {
                last = Long.parseLong(r.str("lastPos"));
            } catch (NumberFormatException e) {
                return Json.rc(301, "lastPos needed", null);
            }
            boolean lives = r.str("mode").equals("10");
            synchronized (store) {
                int amount = Json.filter(store.list(lives ? "lives" : "articles"), i -> {
                    try {
                        return Long.parseLong(Json.str(i, lives ? "live_id" : "conentid")) > last;
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }).size();
                return Json.rc(Json.obj("amount", amount));
            }
        });
    }

    private static JsonArray albumComments(Store store, String videoId) {
        synchronized (store) {
            return Json.filter(store.list("albumComments"), c -> Json.str(c, "procamaraInfoid").equals(videoId));
        }
    }
}
