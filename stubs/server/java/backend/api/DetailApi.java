/*
 * Registers handlers on the router that answer a news app's detail screens from one shared Store:
 * article and gallery details, related news of the same channel, comment lists, comments and
 * replies, comment deletion, likes, reports, votes, portrayal links, channel topics and
 * special-topic pages. Each handler reads request parameters, looks records up by key in the
 * store's lists and builds its answer with the Json helpers; most lookups of a missing article,
 * gallery or subject answer code 417. Every write to the store's lists happens inside synchronized
 * (store), and the helpers commentsOf and likes take that lock themselves. A like count is the
 * record's stored praisecount plus the matching entries of the likes list. The acting reader comes
 * from the session of the request token, or for likes, reports and votes from NewsApi.owner.
 */
package backend.api;

import backend.Api;
import backend.Json;
import backend.Request;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reading news: an article's detail and related news (data/articles.json), picture galleries
 * (data/galleries.json), comments and replies (data/comments.json and what readers post), likes of
 * articles and comments, reports, and an article's vote (data/votes.json and the votes cast).
 */
public final class DetailApi implements Api {

    @Override
    public void register(Router router) {
        Store store = router.store;
        // NewsNormalDetailActivity / NewsAudioDetailActivity: the article (NewsTextObject) or 417
        router.on("gateway/news/commennews_content.do", r -> {
            JsonObject article = store.find("articles", "conentid", r.str("newsid", "newsId"));
            return article == null ? Json.code(417, "no such news", null) : Json.ok(articleDetail(store, r, article));
        });
        // NewsNormalDetailActivity: the other news of the article's channel, for the page's "related" list
        router.on("gateway/newsshare/listMainPageNews4Share.do", r -> {
            String id = r.str("newsid");
            JsonObject article = store.find("articles", "conentid", id);
            JsonArray related = new JsonArray();
            if (article != null) {
                synchronized (store) {
                    for (JsonElement e : store.list("articles")) {
                        JsonObject a = e.getAsJsonObject();
                        if (!Json.str(a, "conentid").equals(id) && Json.str(a, "channel_id").equals(Json.str(article, "channel_id"))) {
                            related.add(Json.obj("news_id", Json.str(a, "conentid"), "title", Json.str(a, "conenttitle"),
                                    "news_type", Json.str(a, "conenttype"), "source", Json.str(a, "source"),
                                    "news_img", Json.str(a, "conentimg1"), "timestr", Json.str(a, "timestr"),
                                    "commentcount", String.valueOf(commentsOf(store, Json.str(a, "conentid")).size()),
                                    "detailurl", Json.str(a, "detailurl")));
                        }
                    }
                }
            }
            return Json.ok(Json.obj("list", Json.page(related, r.page(), r.pageSize(40))));
        });
        // NewsImageDetailActivity: a picture gallery (NewsImageObject) or 417
        router.on("gateway/news/imgnews_content.do", r -> {
            JsonObject gallery = store.find("galleries", "newsId", r.str("newsid", "newsId"));
            if (gallery == null) {
                return Json.code(417, "no such news", null);
            }
            JsonObject data = gallery.deepCopy();
            data.addProperty("commentcount", String.valueOf(commentsOf(store, Json.str(gallery, "newsId")).size()));
            data.addProperty("praisecount", String.valueOf(likes(store, "news", Json.str(gallery, "newsId"), Json.str(gallery, "praisecount"))));
            return Json.ok(data);
        });
        // comment lists of every detail screen: amount and one page of commentlist, newest first
        router.on("gateway/newscomment/news_comment_list.do", r -> {
            JsonArray all = commentsOf(store, r.str("newsid", "newsId"));
            JsonArray page = new JsonArray();
            for (JsonElement e : Json.page(all, r.page(), r.pageSize(15))) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("praise_sum", String.valueOf(likes(store, "comment", Json.str(c, "inner_id"), "0")));
                page.add(c);
            }
            return Json.ok(Json.obj("amount", String.valueOf(all.size()), "commentlist", page));
        });
        // a new comment on a news item; the reader must be logged in and say something
        router.on("gateway/newscomment/news_comment_add_lev1.do", r -> {
            JsonObject user = user(store, r);
            String content = r.str("content").trim();
            if (user == null) {
                return Json.code(401, "login needed", null);
            }
            if (content.isEmpty()) {
                return Json.code(301, "content needed", null);
            }
            JsonObject comment = Json.obj("newsid", r.str("newsid"), "content", content,
                    "user_id", Json.str(user, "userId"), "user_name", Json.str(user, "name"), "user_img", Json.str(user, "headImg"),
                    "reply_type", r.str("reply_type").isEmpty() ? "0" : r.str("reply_type"), "to_userid", r.str("to_userid"),
                    "sub_time", now(), "source", "", "children", new JsonArray());
            synchronized (store) {
                store.add("comments", "inner_id", comment);
            }
            return Json.ok(Json.obj("inner_id", Json.str(comment, "inner_id"), "credits", "0"));
        });
        // a reply to a comment (or to a reply: it joins the first-level comment it answers)
        router.on("gateway/newscomment/news_comment_add_lev2.do", r -> {
            JsonObject user = user(store, r);
            String content = r.str("content").trim();
            if (user == null) {
                return Json.code(401, "login needed", null);
            }
            synchronized (store) {
                JsonObject parent = store.find("comments", "inner_id", r.str("comment_id"));
                JsonObject answered = null;
                if (parent == null) {
                    for (JsonElement e : store.list("comments")) {
                        for (JsonElement child : e.getAsJsonObject().getAsJsonArray("children")) {
                            if (Json.str(child.getAsJsonObject(), "inner_id").equals(r.str("comment_id"))) {
                                parent = e.getAsJsonObject();
                                answered = child.getAsJsonObject();
                            }
                        }
                    }
                }
                if (parent == null || content.isEmpty()) {
                    return Json.code(301, "comment_id and content needed", null);
                }
                JsonArray children = parent.getAsJsonArray("children");
                JsonObject reply = Json.obj("inner_id", Json.str(parent, "inner_id") + "-" + (children.size() + 1),
                        "parent_id", Json.str(parent, "inner_id"), "content", content, "lev1", Json.str(parent, "inner_id"),
                        "user_id", Json.str(user, "userId"), "user_name", Json.str(user, "name"),
                        "to_userid", answered == null ? Json.str(parent, "user_id") : Json.str(answered, "user_id"),
                        "to_username", answered == null ? Json.str(parent, "user_name") : Json.str(answered, "user_name"),
                        "sub_time", now());
                children.add(reply);
                return Json.ok(Json.obj("inner_id", Json.str(reply, "inner_id"), "credits", "0"));
            }
        });
        // a reader deletes a comment of theirs
        router.on("gateway/old/api/comment/newscomment_opt.do", r -> {
            JsonObject user = user(store, r);
            synchronized (store) {
                JsonObject comment = store.find("comments", "inner_id", r.str("comment_id"));
                if (user == null || comment == null || !Json.str(comment, "user_id").equals(Json.str(user, "userId"))) {
                    return Json.code(301, "not your comment", null);
                }
                store.list("comments").remove(comment);
                return Json.ok(null);
            }
        });
        // likes: one per reader (or device) and item; the answer carries the new count
        router.on("gateway/newscomment/newscomment_praise.do", r -> like(store, r, "comment", r.str("newscommentid", "comment_id"), "0"));
        router.on("gateway/news/news_praise.do", r -> {
            String id = r.str("newsid", "newsId", "news_id");
            JsonObject article = store.find("articles", "conentid", id);
            return like(store, r, "news", id, article == null ? "0" : Json.str(article, "praisecount"));
        });
        // a report of a news item or comment (NewsService.doReportNews and the report screen's Volley call)
        router.on("newsinfo_report.do", r -> {
            if (r.str("news_id").isEmpty() || r.str("content").trim().isEmpty()) {
                return Json.rc(301, "news_id and content needed", null);
            }
            synchronized (store) {
                store.add("reports", "id", Json.obj("news_id", r.str("news_id"), "news_type", r.str("news_type"),
                        "content", r.str("content").trim(), "user", owner(store, r)));
            }
            return Json.rc(null);
        });
        // the vote of an article, with each option's count and whether this reader has voted
        router.on("gateway/news/getNewsVoteInfo", r -> {
            JsonObject vote = store.find("votes", "newsId", r.str("newsId"));
            return vote == null ? Json.ok(null) : Json.ok(voteState(store, vote, owner(store, r)));
        });
        router.on("gateway/news/saveVoteInfo", r -> {
            synchronized (store) {
                JsonObject vote = store.find("votes", "innerId", r.str("voteId", "innerId"));
                String voter = owner(store, r);
                if (vote == null || voter.isEmpty()) {
                    return Json.code(301, "voteId and a reader needed", null);
                }
                if (!Json.filter(store.list("voteCasts"), c -> Json.str(c, "voteId").equals(Json.str(vote, "innerId"))
                        && Json.str(c, "voter").equals(voter)).isEmpty()) {
                    return Json.code(302, "already voted", null);
                }
                store.list("voteCasts").add(Json.obj("voteId", Json.str(vote, "innerId"), "voter", voter, "option", r.str("optionId", "voteOptionId")));
                return Json.ok(voteState(store, vote, voter));
            }
        });
        // NewsNormalDetailActivity: the page about the people in an article, when the article has one ("" otherwise)
        router.on("gateway/news/getPortrayalInfoRedirectUrl.do", r -> {
            JsonObject article = store.find("articles", "conentid", r.str("id", "newsId"));
            return article == null ? Json.code(417, "no such news", null) : Json.ok(new JsonPrimitive(Json.str(article, "portrayalUrl")));
        });
        // NewsNormalDetailActivity: the circles (topics) of the article's channel, shown under it
        router.on("gateway/intellgence/topic/news", r -> {
            JsonObject article = store.find("articles", "conentid", r.str("newsId", "newsid"));
            if (article == null) {
                return Json.code(417, "no such news", null);
            }
            synchronized (store) {
                return Json.ok(Json.filter(store.list("topics"), t -> Json.str(t, "channelId").equals(Json.str(article, "channel_id"))));
            }
        });
        // ChannelNewsActivity's pages (old API form): contentlist is one page of the channel's feed
        router.on("channel_contentlist.do", r -> Json.rc(Json.obj("contentlist", NewsApi.feedPage(store, r))));
        // SubjectActivity: a special topic with, per label, its first labelPageSize news and whether more follow
        router.on("gateway/news/subjectnews_content_eight.do", r -> {
            JsonObject subject = store.find("subjects", "newsId", r.str("newsid", "newsId"));
            if (subject == null) {
                return Json.code(417, "no such subject", null);
            }
            int first = r.integer(5, "labelPageSize");
            JsonObject data = subject.deepCopy();
            data.remove("groups");
            JsonArray labels = new JsonArray();
            JsonArray groups = new JsonArray();
            for (JsonElement e : subject.getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (!Json.str(g, "label").isEmpty()) {
                    labels.add(Json.str(g, "label"));
                }
                groups.add(group(store, g, 0, first));
            }
            data.add("labelList", labels);
            data.add("subjectItemNewsList", groups);
            return Json.ok(data);
        });
        // SubjectActivity "more": the next pageSize news of one label after lastSubnewsId
        router.on("gateway/news/getLabelNewsMoreForSub.do", r -> {
            JsonObject subject = store.find("subjects", "newsId", r.str("newsId", "newsid"));
            if (subject == null) {
                return Json.code(417, "no such subject", null);
            }
            for (JsonElement e : subject.getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (Json.str(g, "label").equals(r.str("labelName"))) {
                    JsonArray ids = g.getAsJsonArray("news");
                    int after = 0;
                    for (int i = 0; i < ids.size(); i++) {
                        if (ids.get(i).getAsString().equals(r.str("lastSubnewsId"))) {
                            after = i + 1;
                        }
                    }
                    return Json.ok(group(store, g, after, r.pageSize(20)));
                }
            }
            return Json.code(301, "no such label", null);
        });
    }

    /** News from..from+count of a subject group, as SubjectNewsV8Item: label, ifHasNext and the news (feed items). */
    private static JsonObject group(Store store, JsonObject g, int from, int count) {
        JsonArray ids = g.getAsJsonArray("news");
        JsonArray news = new JsonArray();
        for (int i = from; i < ids.size() && i < from + count; i++) {
            JsonObject a = store.find("articles", "conentid", ids.get(i).getAsString());
            if (a != null) {
                JsonObject item = a.deepCopy();
                item.addProperty("newsId", Json.str(a, "conentid"));
                news.add(item);
            }
        }
        return Json.obj("label", Json.str(g, "label"), "ifHasNext", from + count < ids.size(), "subjectNewsList", news);
    }


    private static JsonObject articleDetail(Store store, Request r, JsonObject article) {
        String id = Json.str(article, "conentid");
        String owner = owner(store, r);
        JsonObject d = new JsonObject();
        d.addProperty("newsId", id);
        d.addProperty("id", id);
        d.addProperty("title", Json.str(article, "conenttitle"));
        d.addProperty("content", Json.str(article, "content"));
        d.addProperty("source", Json.str(article, "source"));
        d.addProperty("publishtime", Json.str(article, "time"));
        d.addProperty("listimg", Json.str(article, "conentimg1"));
        d.addProperty("share_url", Json.str(article, "share_url"));
        d.addProperty("detailurl", Json.str(article, "detailurl"));
        d.addProperty("newstype", Json.str(article, "conenttype"));
        d.addProperty("content_style", Json.str(article, "content_style"));
        d.addProperty("audioUrl", Json.str(article, "audioUrl"));
        d.addProperty("tags", Json.str(article, "tags"));
        d.addProperty("commentcount", String.valueOf(commentsOf(store, id).size()));
        d.addProperty("praisecount", String.valueOf(likes(store, "news", id, Json.str(article, "praisecount"))));
        d.addProperty("voteStatus", store.find("votes", "newsId", id) == null ? "0" : "1");
        d.addProperty("iscollect", "2");
        d.addProperty("isubscribe", "2");
        d.addProperty("isClicklike", !owner.isEmpty() && liked(store, "news", id, owner));
        d.addProperty("timeStamp", String.valueOf(System.currentTimeMillis()));
        return d;
    }

    private static JsonArray commentsOf(Store store, String newsId) {
        synchronized (store) {
            return Json.filter(store.list("comments"), c -> Json.str(c, "newsid").equals(newsId));
        }
    }

    private static JsonObject like(Store store, Request r, String kind, String id, String base) {
        String owner = owner(store, r);
        if (id.isEmpty()) {
            return Json.code(301, "an item needed", null);
        }
        synchronized (store) {
            // praiseDec "-1": this reader had liked it already, "0": the like was added; a reader
            // the app sends no token or device for is counted each time
            boolean again = !owner.isEmpty() && liked(store, kind, id, owner);
            if (!again) {
                store.list("likes").add(Json.obj("kind", kind, "item", id, "owner", owner));
            }
            return Json.ok(Json.obj("praiseDec", again ? "-1" : "0", "praisecount", String.valueOf(likes(store, kind, id, base))));
        }
    }

    private static boolean liked(Store store, String kind, String id, String owner) {
        return !Json.filter(store.list("likes"), l -> Json.str(l, "kind").equals(kind) && Json.str(l, "item").equals(id)
                && Json.str(l, "owner").equals(owner)).isEmpty();
    }

    /** The item's stored count plus the likes readers gave it here. */
    private static int likes(Store store, String kind, String id, String base) {
        int count = base.isEmpty() ? 0 : Integer.parseInt(base);
        synchronized (store) {
            return count + Json.filter(store.list("likes"), l -> Json.str(l, "kind").equals(kind) && Json.str(l, "item").equals(id)).size();
        }
    }

    private static JsonObject voteState(Store store, JsonObject vote, String voter) {
        JsonObject state = vote.deepCopy();
        JsonArray casts = Json.filter(store.list("voteCasts"), c -> Json.str(c, "voteId").equals(Json.str(vote, "innerId")));
        for (JsonElement e : state.getAsJsonArray("voteOptionList")) {
            JsonObject option = e.getAsJsonObject();
            option.addProperty("voteCount", String.valueOf(Json.filter(casts, c -> Json.str(c, "option").equals(Json.str(option, "innerId"))).size()));
        }
        state.addProperty("joinCount", String.valueOf(casts.size()));
        state.addProperty("ifVoted", Json.filter(casts, c -> Json.str(c, "voter").equals(voter)).isEmpty() ? "0" : "1");
        return state;
    }

    /** The logged-in reader, or null. */
    static JsonObject user(Store store, Request r) {
        JsonObject session = UserApi.session(store, r.token());
        return session == null ? null : store.find("users", "userId", Json.str(session, "userId"));
    }

    /** Who acts: the logged-in reader, else the device (as NewsApi.owner). */
    static String owner(Store store, Request r) {
        return NewsApi.owner(store, r);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
