/*
 * Registers the info station's request handlers on the router, and they read and change shared
 * JSON lists in the router's Store: posts, comments with nested replies, tip follow-up steps,
 * topics and topic replies, and people. Most handlers lock the store for the whole request,
 * resolve the viewer from the token through UserApi.session, and answer through Json.ok, Json.rc
 * or Json.code. New posts are stored with status "1", and the lists and topic counts show only
 * status "2". The view method turns a stored post into a per-viewer deep copy: it drops internal
 * fields and adds counts, like flags and related items.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * The info station (module_intelligence): posts of three kinds (data/intelPosts.json; intelKind "1"
 * a share, "2" a question, "3" a tip), their comments (intelComments.json), a tip's follow-up steps
 * (intelFollows.json), labels, topics and their replies, experts and volunteers (intelPeople.json,
 * with the readers of users.json) and the user centre built from them. What the app posts (posts,
 * comments, replies, likes, clues, follow-ups) is kept in the store. The viewer is the user of the
 * token the app sends.
 */
public final class IntelApi implements Api {

    private static final String POSTS = "intelPosts";
    private static final String COMMENTS = "intelComments";
    private static final String FOLLOWS = "intelFollows";
    private static final String TOPICS = "intelTopics";
    private static final String TOPIC_COMMENTS = "intelTopicComments";
    private static final String PEOPLE = "intelPeople";
    /** A tip's state as its list shows it (flowStatus 0 is "待审核", which the app writes itself). */
    private static final java.util.Map<String, String> TIP_STATES = java.util.Map.of(
            "1", "已受理", "4", "跟进中", "8", "已答复", "9", "已结案");

    @Override
    public void register(Router router) {
        Store s = router.store;
        registerLists(router, s);
        registerDetail(router, s);
        registerPosting(router, s);
        registerTopics(router, s);
        registerPeople(router, s);
    }

    // ---- lists -------------------------------------------------------------------------------

    private void registerLists(Router router, Store s) {
        // the info station's post pages and the search-all pages: published posts of the kind, label
        // ("" all, "999" the featured, "998" the questions the viewer follows) and keyword
        router.on("gateway/intellgence/list", r -> {
            synchronized (s) {
                String viewer = viewer(s, r);
                String kind = r.str("intelKind");
                String label = r.str("labelId");
                String keyword = r.str("content");
                JsonArray all = Json.filter(s.list(POSTS), p -> published(p)
                        && (kind.isEmpty() || Json.str(p, "intelKind").equals(kind))
                        && (label.isEmpty() || ("999".equals(label) ? bool(p, "featured")
                        : "998".equals(label) ? has(p, "interestedBy", viewer) : has(p, "labelIds", label)))
                        && (keyword.isEmpty() || Json.str(p, "wordContent").contains(keyword)));
                return Json.ok(views(s, Json.page(all, r.page(), r.pageSize(10)), viewer));
            }
        });
        // the user centre's tabs: every post of the user (under review too) of the kind
        router.on("gateway/intellgence/minelist", r -> {
            synchronized (s) {
                String kind = r.str("intelKind");
                JsonArray all = Json.filter(s.list(POSTS), p -> Json.str(p, "userId").equals(r.str("userId"))
                        && (kind.isEmpty() || Json.str(p, "intelKind").equals(kind)));
                return Json.ok(views(s, Json.page(all, r.page(), r.pageSize(10)), viewer(s, r)));
            }
        });
        // AtMeFragment: the published posts that mention the user
        router.on("gateway/intellgence/atlist", r -> {
            synchronized (s) {
                JsonArray all = Json.filter(s.list(POSTS), p -> published(p) && has(p, "atUserIds", r.str("reporterId")));
                return Json.ok(views(s, Json.page(all, r.page(), r.pageSize(10)), viewer(s, r)));
            }
        });
        // JCenterAtFragment / JCenterPostFragment page by the last id they hold
        router.on("listAtReporterIntelligenceInfo.do", r -> afterLast(s, r, p -> published(p) && has(p, "atUserIds", r.str("userId"))));
        router.on("listUserPublishIntelligenceInfo.do", r -> afterLast(s, r, p -> Json.str(p, "userId").equals(r.str("userId"))));
        // SearchInfoPostActivity: the tips, questions and shares that hold the keyword, with their counts
        router.on("gateway/intellgence/search", r -> {
            synchronized (s) {
                String viewer = viewer(s, r);
                String keyword = r.str("content");
                JsonObject result = new JsonObject();
                String[][] sections = {{"3", "expose"}, {"2", "question"}, {"1", "share"}};
                for (String[] section : sections) {
                    JsonArray found = Json.filter(s.list(POSTS), p -> published(p) && Json.str(p, "intelKind").equals(section[0])
                            && !keyword.isEmpty() && Json.str(p, "wordContent").contains(keyword));
                    result.addProperty(section[1] + "Count", String.valueOf(found.size()));
                    result.add(section[1] + "Result", views(s, Json.page(found, 1, 3), viewer));
                }
                return Json.ok(result);
            }
        });
        // InfoHeadlineActivity: the published posts as headline cards, with the total and today's count
        router.on("getitelligenceheadlinelist.do", r -> {
            synchronized (s) {
                JsonArray all = Json.filter(s.list(POSTS), IntelApi::published);
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                JsonArray cards = new JsonArray();
                for (JsonElement e : Json.page(all, r.page(), r.pageSize(10))) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject who = person(s, Json.str(p, "userId"));
                    JsonArray imgs = p.has("imgContent") ? p.getAsJsonArray("imgContent") : new JsonArray();
                    JsonObject video = p.has("videoContent") && p.get("videoContent").isJsonObject() ? p.getAsJsonObject("videoContent") : null;
                    cards.add(Json.obj("inner_id", Json.str(p, "innerId"), "user_name", Json.str(who, "name"),
                            "user_img", Json.str(who, "headImg"), "content", Json.str(p, "wordContent"),
                            "create_time", Json.str(p, "publishTime"),
                            "image_url", imgs.isEmpty() ? "" : Json.str(imgs.get(0).getAsJsonObject(), "url"),
                            "video_url", video == null ? "" : Json.str(video, "url"), "video_img", video == null ? "" : Json.str(video, "cover")));
                }
                int todayCount = Json.filter(all, p -> Json.str(p, "publishTime").startsWith(today)).size();
                return Json.rc(Json.obj("totalCount", all.size(), "todayCount", todayCount, "intelligenceList", cards));
            }
        });
        // MapInfoActivity: posts ("qingbao"), readers ("user") or journalists ("reporter") near the point
        router.on("intelligencenearbyinfo.do", r -> {
            synchronized (s) {
                JsonArray near = new JsonArray();
                String type = r.str("type");
                for (JsonElement e : Json.filter(s.list(POSTS), IntelApi::published)) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject who = person(s, Json.str(p, "userId"));
                    boolean journalist = "2".equals(Json.str(who, "userType"));
                    if ("qingbao".equals(type) || ("reporter".equals(type) == journalist)) {
                        String id = "qingbao".equals(type) ? Json.str(p, "innerId") : Json.str(p, "userId");
                        if (near.asList().stream().noneMatch(n -> Json.str(n.getAsJsonObject(), "innerId").equals(id))) {
                            near.add(Json.obj("innerId", id, "headImg", Json.str(who, "headImg"),
                                    "latitude", p.get("latitude"), "longitude", p.get("longitude")));
                        }
                    }
                }
                return Json.rc(near);
            }
        });
        // the label bars of the tip and question pages
        router.on("gateway/intellgence/expose/label", r -> Json.ok(labels(s, "3")));
        router.on("getAskLabel.do", r -> Json.rc(labels(s, "2")));
        // the topic ticker of the info station: the pinned topics with their reply and read counts
        router.on("gateway/intellgence/topic/select", r -> {
            synchronized (s) {
                JsonArray out = new JsonArray();
                for (JsonElement e : Json.filter(s.list(TOPICS), t -> bool(t, "top"))) {
                    JsonObject t = e.getAsJsonObject();
                    out.add(Json.obj("innerId", Json.str(t, "innerId"), "topicName", Json.str(t, "topicName"),
                            "topicImg", Json.str(t, "topicImg"), "viewCount", Json.str(t, "viewCount"),
                            "followUpCount", String.valueOf(topicReplies(s, Json.str(t, "innerId")))));
                }
                return Json.ok(out);
            }
        });
        // the hot questions offered on the search page: the most read questions
        router.on("gateway/intellgence/question/hotlist", r -> {
            synchronized (s) {
                JsonArray questions = Json.filter(s.list(POSTS), p -> published(p) && "2".equals(Json.str(p, "intelKind")));
                questions.asList().sort((a, b) -> Long.compare(number(b.getAsJsonObject(), "viewCount"), number(a.getAsJsonObject(), "viewCount")));
                JsonArray out = new JsonArray();
                for (JsonElement e : Json.page(questions, 1, r.pageSize(5))) {
                    JsonObject p = e.getAsJsonObject();
                    out.add(Json.obj("innerId", Json.str(p, "innerId"), "content", Json.str(p, "wordContent"),
                            "intelKind", Json.str(p, "intelKind"), "viewCount", Json.str(p, "viewCount")));
                }
                return Json.ok(out);
            }
        });
        // the expert row of the info station: the experts with their count
        router.on("gateway/intellgence/bigshot/total", r -> {
            synchronized (s) {
                JsonArray experts = Json.filter(s.list(PEOPLE), p -> "4".equals(Json.str(p, "userType")));
                return Json.ok(Json.obj("total", String.valueOf(experts.size()), "bigshotList", journalists(Json.page(experts, r.page(), r.pageSize(10)))));
            }
        });
        // counters the lists report: accepted, nothing to answer
        router.on("information_flow_ad_viewcount.do", r -> Json.rc(null));
        router.on("newsource_topclick.do", r -> Json.rc(null));
    }

    private static Object afterLast(Store s, Request r, Predicate<JsonObject> keep) {
        synchronized (s) {
            long last = number(r.params, "lastId");
            JsonArray all = Json.filter(s.list(POSTS), p -> keep.test(p) && (last <= 0 || number(p, "innerId") < last));
            return Json.rc(views(s, Json.page(all, 1, r.pageSize(10)), viewer(s, r)));
        }
    }

    private static JsonArray labels(Store s, String kind) {
        synchronized (s) {
            JsonArray out = new JsonArray();
            for (JsonElement e : Json.filter(s.list("intelLabels"), l -> Json.str(l, "kind").equals(kind))) {
                out.add(Json.obj("label", Json.str(e.getAsJsonObject(), "label"), "labelId", Json.str(e.getAsJsonObject(), "labelId")));
            }
            return out;
        }
    }

    // ---- a post and its comments ---------------------------------------------------------------

    private void registerDetail(Router router, Store s) {
        // the detail screens: the post as the viewer sees it; each fetch is one more read
        router.on("getAppIntelligenceInfo.do", r -> {
            synchronized (s) {
                JsonObject p = post(s, r.str("innerId"));
                if (p == null || (!published(p) && !Json.str(p, "userId").equals(viewer(s, r)))) {
                    return Json.rc(1, "该内容已删除", null);
                }
                p.addProperty("viewCount", String.valueOf(number(p, "viewCount") + 1));
                return Json.rc(view(s, p, viewer(s, r)));
            }
        });
        router.on("listAppIntelligenceComment4Net.do", r -> {
            synchronized (s) {
                String viewer = viewer(s, r);
                JsonArray out = new JsonArray();
                for (JsonElement e : Json.page(commentsOf(s, r.str("innerId")), r.page(), r.pageSize(15))) {
                    out.add(comment(s, e.getAsJsonObject(), viewer));
                }
                return Json.rc(Json.obj("commentlist", out));
            }
        });
        // a comment on the post; the post's journalist may see the tipster's number afterwards
        router.on("newsource_comment_add_v473.do", r -> {
            synchronized (s) {
                String viewer = viewer(s, r);
                JsonObject p = post(s, r.str("sourceid", "sourceId"));
                if (viewer.isEmpty()) {
                    return Json.rc(415, "请先登录", null);
                }
                if (p == null || r.str("content").trim().isEmpty()) {
                    return Json.rc(1, p == null ? "该内容已删除" : "评论内容不能为空", null);
                }
                JsonObject c = Json.obj("postId", Json.str(p, "innerId"), "user_id", viewer, "content", r.str("content"),
                        "sub_time", now(), "reply_type", "2", "praisedBy", new JsonArray(), "children", new JsonArray());
                s.add(COMMENTS, "inner_id", c);
                return Json.rc(Json.obj("canSeeMobile", viewer.equals(Json.str(p, "reporterId")) ? "1" : "0",
                        "inner_id", Json.str(c, "inner_id")));
            }
        });
        // a reply to a comment, or to a reply (it then goes under that reply's comment)
        router.on("newsource_comment_second.do", r -> {
            synchronized (s) {
                String viewer = viewer(s, r);
                if (viewer.isEmpty()) {
                    return Json.rc(415, "请先登录", null);
                }
                String to = r.str("comment_id");
                for (JsonElement e : s.list(COMMENTS)) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject child = Json.str(c, "inner_id").equals(to) ? null : find(c.getAsJsonArray("children"), "inner_id", to);
                    if (Json.str(c, "inner_id").equals(to) || child != null) {
                        JsonObject reply = Json.obj("inner_id", nextReplyId(s), "parent_id", Json.str(c, "inner_id"), "user_id", viewer,
                                "to_userid", Json.str(child == null ? c : child, "user_id"), "content", r.str("content"),
                                "sub_time", now(), "lev1", "-88");
                        c.getAsJsonArray("children").add(reply);
                        return Json.rc(Json.obj("inner_id", Json.str(reply, "inner_id")));
                    }
                }
                return Json.rc(1, "评论不存在", null);
            }
        });
        router.on("likeIntelligenceComment.do", r -> {
            synchronized (s) {
                String viewer = viewer(s, r);
                JsonObject c = s.find(COMMENTS, "inner_id", r.str("innerId"));
                if (viewer.isEmpty() || c == null) {
                    return Json.rc(1, viewer.isEmpty() ? "请先登录" : "评论不存在", null);
                }
                if (has(c, "praisedBy", viewer)) {
                    return Json.rc(2, "您已经赞过了", null);
                }
                c.getAsJsonArray("praisedBy").add(viewer);
                return Json.rc(null);
            }
        });
        // deletes the viewer's own comment or reply
        router.on("deleteIntelligenceComment.do", r -> {
            synchronized (s) {
                String viewer = viewer(s, r);
                String id = r.str("innerId");
                for (JsonElement e : s.list(COMMENTS)) {
                    JsonObject c = e.getAsJsonObject();
                    if (Json.str(c, "inner_id").equals(id)) {
                        if (!Json.str(c, "user_id").equals(viewer)) {
                            return Json.rc(1, "只能删除自己的评论", null);
                        }
                        s.list(COMMENTS).remove(c);
                        return Json.rc(null);
                    }
                    JsonObject child = find(c.getAsJsonArray("children"), "inner_id", id);
                    if (child != null) {
                        if (!Json.str(child, "user_id").equals(viewer)) {
                            return Json.rc(1, "只能删除自己的评论", null);
                        }
                        c.getAsJsonArray("children").remove(child);
                        return Json.rc(null);
                    }
                }
                return Json.rc(1, "评论不存在", null);
            }
        });
        // likes the post once; currentLikeLimit "1" tells the app this viewer has liked it
        router.on("interestedIntelligence.do", r -> {
            synchronized (s) {
                String viewer = viewer(s, r);
                JsonObject p = post(s, r.str("innerId"));
                if (viewer.isEmpty() || p == null) {
                    return Json.rc(1, viewer.isEmpty() ? "请先登录" : "该内容已删除", null);
                }
                if (has(p, "likedBy", viewer)) {
                    return Json.rc(2, "您已经赞过了", Json.obj("currentLikeLimit", "1"));
                }
                p.getAsJsonArray("likedBy").add(viewer);
                return Json.rc(Json.obj("currentLikeLimit", "1"));
            }
        });
        // deletes the viewer's own post
        router.on("delMyNewsource.do", r -> {
            synchronized (s) {
                JsonObject p = post(s, r.str("detailid"));
                if (p == null) {
                    return Json.rc(1, "该内容已删除", null);
                }
                if (!Json.str(p, "userId").equals(viewer(s, r))) {
                    return Json.rc(2, "只能删除自己发布的内容", null);
                }
                s.list(POSTS).remove(p);
                return Json.rc(null);
            }
        });
        // a tip's follow-up timeline
        router.on("gateway/intellgence/expose/follow", r -> {
            synchronized (s) {
                JsonArray out = new JsonArray();
                for (JsonElement e : Json.filter(s.list(FOLLOWS), f -> Json.str(f, "postId").equals(r.str("intelligenceId")))) {
                    JsonObject f = e.getAsJsonObject();
                    JsonObject who = person(s, Json.str(f, "userId"));
                    JsonObject step = Json.obj("statusType", f.get("statusType"), "content", Json.str(f, "content"),
                            "createTor", Json.str(who, "name"), "createHeadImg", Json.str(who, "headImg"),
                            "createTimeStr", Json.str(f, "createTimeStr"));
                    for (String part : new String[]{"followClue", "followReply"}) {
                        if (f.has(part)) {
                            step.add(part, f.get(part));
                        }
                    }
                    step.add("newsContent", news(s, f.getAsJsonArray("newsIds")));
                    out.add(step);
                }
                return Json.ok(Json.obj("followList", out));
            }
        });
        // the journalist's follow-up and the close of a tip (only the tip's journalist may)
        router.on("gateway/intellgence/expose/addreply", r -> followUp(s, r, 4, 4));
        router.on("gateway/intellgence/expose/closed", r -> followUp(s, r, 8, 9));
        router.on("gateway/intellgence/expose/gainMobile", r -> Json.ok(null));
        router.on("reporter_tele_callBack.do", r -> Json.rc(null));
        // the news related to a post: the articles it became
        router.on("relativeNew.do", r -> {
            synchronized (s) {
                JsonObject p = post(s, r.str("innerId"));
                JsonArray out = new JsonArray();
                if (p != null && p.has("newsIds")) {
                    for (JsonElement id : p.getAsJsonArray("newsIds")) {
                        JsonObject a = s.find("articles", "conentid", id.getAsString());
                        if (a != null) {
                            out.add(Json.obj("newsId", id.getAsString(), "type", Integer.parseInt(Json.str(a, "conenttype")),
                                    "status", 2, "title", Json.str(a, "conenttitle"), "headImg", Json.str(a, "conentimg1"),
                                    "source", Json.str(a, "source"), "publishTime", Json.str(a, "timestr"),
                                    "viewCount", Json.str(a, "viewcount"), "commentCount", Json.str(a, "commentcount")));
                        }
                    }
                }
                return Json.rc(out);
            }
        });
        // a question: its asker adopts an answer; readers follow it
        router.on("gateway/intellgence/question/adoptionAnswer", r -> {
            synchronized (s) {
                JsonObject p = post(s, r.str("intelligenceId"));
                if (p == null || !Json.str(p, "userId").equals(viewer(s, r))) {
                    return Json.code(403, "只有提问者可以采纳", null);
                }
                if (s.find(COMMENTS, "inner_id", r.str("commentId")) == null) {
                    return Json.code(404, "回答不存在", null);
                }
                p.addProperty("adoptedCommentId", r.str("commentId"));
                return Json.ok(null);
            }
        });
        router.on("gateway/intellgence/question/interest", r -> {
            synchronized (s) {
                String viewer = viewer(s, r);
                JsonObject p = post(s, r.str("intelligenceId"));
                if (viewer.isEmpty() || p == null) {
                    return Json.code(401, "请先登录", null);
                }
                JsonArray fans = p.getAsJsonArray("interestedBy");
                fans.asList().removeIf(e -> e.getAsString().equals(viewer));
                if ("1".equals(r.str("isLike"))) {
                    fans.add(viewer);
                }
                return Json.ok(null);
            }
        });
        // invites an expert to answer a question, once
        router.on("gateway/intellgence/question/inviteAnswer", r -> {
            synchronized (s) {
                JsonObject p = post(s, r.str("intelligenceId"));
                if (p == null) {
                    return Json.code(404, "问题不存在", null);
                }
                if (!p.has("invited")) {
                    p.add("invited", new JsonArray());
                }
                if (has(p, "invited", r.str("inviteUserId"))) {
                    return Json.code(400, "已经邀请过了", null);
                }
                p.getAsJsonArray("invited").add(r.str("inviteUserId"));
                return Json.code(200, "邀请成功", null);
            }
        });
        // InformationFeedbackActivity: the journalist's feedback on a post
        router.on("reporter_SMS_workable.do", r -> {
            synchronized (s) {
                if (post(s, r.str("intelligence_id")) == null || r.str("content").trim().isEmpty()) {
                    return Json.rc(1, "反馈失败", null);
                }
                s.list("intelFeedback").add(Json.obj("postId", r.str("intelligence_id"), "userId", viewer(s, r),
                        "content", r.str("content"), "time", now()));
                return Json.rc(null);
            }
        });
    }

    private static JsonObject followUp(Store s, Request r, int reply, int status) {
        synchronized (s) {
            JsonObject p = post(s, r.str("intelligenceId"));
            String viewer = viewer(s, r);
            if (p == null || viewer.isEmpty() || !viewer.equals(Json.str(p, "reporterId"))) {
                return Json.code(403, "只有跟进记者可以操作", null);
            }
            s.list(FOLLOWS).add(Json.obj("postId", Json.str(p, "innerId"), "statusType", reply, "userId", viewer,
                    "content", "", "createTimeStr", now(), "followReply", Json.obj("content", r.str("content"), "replyTimeStr", now())));
            p.addProperty("flowStatus", status);
            return Json.ok(null);
        }
    }

    // ---- posting ---------------------------------------------------------------------------

    private void registerPosting(Router router, Store s) {
        // InformationSubmitActivity: a new tip, question or share; it waits for review (status "1")
        router.on("newsource_add_v55.do", r -> {
            synchronized (s) {
                String viewer = viewer(s, r);
                if (viewer.isEmpty()) {
                    return Json.rc(415, "请先登录", null);
                }
                String content = r.str("content");
                if (content.trim().isEmpty()) {
                    return Json.rc(1, "请输入内容", null);
                }
                JsonArray images = new JsonArray();
                JsonElement list = r.params.get("imglist");
                if (list != null && list.isJsonArray()) {
                    for (JsonElement e : list.getAsJsonArray()) {
                        images.add(Json.obj("url", Json.str(e.getAsJsonObject(), "imgbase64"), "width", "", "height", ""));
                    }
                }
                JsonArray at = new JsonArray();
                JsonElement reporters = r.params.get("at_reporters");
                if (reporters != null && reporters.isJsonArray()) {
                    reporters.getAsJsonArray().forEach(e -> at.add(e.getAsString()));
                }
                String kind = r.str("intelKind").isEmpty() ? "3" : r.str("intelKind");
                JsonObject p = Json.obj("intelKind", kind, "status", "1", "flowStatus", 0, "userId", viewer,
                        "wordContent", content, "imgContent", images, "labelIds", new JsonArray(), "featured", false,
                        "atUserIds", at, "publishTime", now() + ":00", "publishPosition", r.str("user_location"),
                        "latitude", number(r.params, "user_latitude"), "longitude", number(r.params, "user_longitude"),
                        "viewCount", "0", "likedBy", new JsonArray(), "interestedBy", new JsonArray(), "flagId", r.str("flagid"));
                if (!r.str("videourl").isEmpty()) {
                    p.add("videoContent", Json.obj("url", r.str("videourl"), "cover", r.str("videoimg"), "duration", r.str("duration")));
                }
                if ("3".equals(kind) && !at.isEmpty()) {
                    p.addProperty("reporterId", at.get(0).getAsString());
                }
                s.add(POSTS, "innerId", p);
                if ("3".equals(kind)) {
                    s.list(FOLLOWS).add(Json.obj("postId", Json.str(p, "innerId"), "statusType", 1, "userId", viewer,
                            "content", Json.str(person(s, viewer), "name") + " 报料了此线索", "createTimeStr", now()));
                }
                return Json.rc(Json.obj("innerid", Json.str(p, "innerId")));
            }
        });
        // AddThreadActivity: the tipster adds a clue to the own tip
        router.on("gateway/intellgence/expose/addClue", r -> {
            synchronized (s) {
                JsonObject p = post(s, r.str("intelligenceId"));
                String viewer = viewer(s, r);
                if (p == null || viewer.isEmpty() || !viewer.equals(Json.str(p, "userId"))) {
                    return Json.code(403, "只能为自己的报料补充线索", null);
                }
                // the clue's images: [{"url": ...}] as AddThreadActivity sends them
                JsonArray images = new JsonArray();
                JsonElement sent = r.params.get("imageUrl");
                if (sent != null && sent.isJsonArray()) {
                    for (JsonElement e : sent.getAsJsonArray()) {
                        images.add(Json.obj("url", e.isJsonObject() ? Json.str(e.getAsJsonObject(), "url") : e.getAsString()));
                    }
                }
                s.list(FOLLOWS).add(Json.obj("postId", Json.str(p, "innerId"), "statusType", 6, "userId", viewer,
                        "content", "", "createTimeStr", now(), "followClue", Json.obj("content", r.str("content"), "image_url", images,
                                "video_url", r.str("videoUrl"), "video_img", r.str("videoImg"))));
                return Json.ok(null);
            }
        });
        // ArticlesSubmitActivity: the channel the user has opened for articles (journalists have one);
        // SubscribeChannelNewsViewNew: its status, "1" open, else the user's application's ("0" pending, "" none)
        router.on("gateway/subchannel/isOpenYdAccount", r -> {
            synchronized (s) {
                JsonObject who = person(s, r.str("userId"));
                boolean open = "2".equals(Json.str(who, "userType"));
                return Json.ok(open ? Json.obj("status", "1", "channelId", "yd" + Json.str(who, "userId"), "channelName", Json.str(who, "unit"))
                        : Json.obj("status", HomeNewsApi.applicationStatus(s, "user:" + r.str("userId"))));
            }
        });
        router.on("gateway/news/ydAccount/publish", r -> {
            synchronized (s) {
                if (r.str("title").trim().isEmpty() || r.str("content").trim().isEmpty()) {
                    return Json.code(400, "标题和正文不能为空", null);
                }
                JsonObject article = Json.obj("userId", viewer(s, r), "title", r.str("title"), "content", r.str("content"),
                        "imgs", r.str("imgs"), "intelligenceId", r.str("intelligenceId"), "time", now());
                s.add("intelArticles", "articleId", article);
                return Json.ok(Json.obj("articleId", Json.str(article, "articleId")));
            }
        });
    }

    // ---- topics ------------------------------------------------------------------------------

    private void registerTopics(Router router, Store s) {
        router.on("topTopicSquare.do", r -> Json.rc(topics(s, t -> bool(t, "top"), 1, 20)));
        router.on("topicSquare.do", r -> Json.rc(topics(s, t -> !bool(t, "top"), r.page(), r.pageSize(15))));
        // TopicSquareActivity: the topic as topicInfo and one page of its posts as intelligenceList
        router.on("topicIntelligenceList.do", r -> {
            synchronized (s) {
                JsonObject t = s.find(TOPICS, "innerId", r.str("innerId"));
                if (t == null) {
                    return Json.rc(404, "话题不存在", null);
                }
                JsonArray posts = Json.filter(s.list(POSTS), p -> published(p) && Json.str(p, "topicId").equals(Json.str(t, "innerId")));
                JsonObject answer = new JsonObject();
                answer.add("topicInfo", topic(s, t));
                answer.add("intelligenceList", views(s, Json.page(posts, r.page(), r.pageSize(15)), viewer(s, r)));
                return Json.rc(answer);
            }
        });
        // TopicSuggestionActivity: the topics to pick for a post, all ("1") or by name ("2")
        router.on("topicList.do", r -> {
            synchronized (s) {
                String name = "2".equals(r.str("flag")) ? r.str("topicName") : "";
                JsonArray out = new JsonArray();
                for (JsonElement e : Json.page(Json.filter(s.list(TOPICS), t -> Json.str(t, "topicName").contains(name)), r.page(), r.pageSize(15))) {
                    JsonObject t = e.getAsJsonObject();
                    out.add(Json.obj("topicId", Json.str(t, "innerId"), "topicName", Json.str(t, "topicName"),
                            "topicImg", Json.str(t, "topicImg"), "viewCount", Json.str(t, "viewCount")));
                }
                return Json.rc(out);
            }
        });
        // SuggestTopicActivity: the topic index
        router.on("topic_list_v4.do", r -> {
            synchronized (s) {
                JsonArray out = new JsonArray();
                for (JsonElement e : Json.page(s.list(TOPICS), r.page(), r.pageSize(15))) {
                    JsonObject t = e.getAsJsonObject();
                    out.add(Json.obj("topic_id", Json.str(t, "innerId"), "topic_title", Json.str(t, "topicName"),
                            "name", Json.str(person(s, Json.str(t, "userId")), "name"), "commentcount", String.valueOf(topicReplies(s, Json.str(t, "innerId"))),
                            "timestr", Json.str(t, "publishTime"), "icon", Json.str(t, "topicImg")));
                }
                return Json.rc(Json.obj("topiclist", out));
            }
        });
        // TopicDetailActivity: the topic, and its replies page by page
        router.on("getTopicDetail.do", r -> {
            synchronized (s) {
                JsonObject t = s.find(TOPICS, "innerId", r.str("topicid"));
                if (t == null) {
                    return Json.rc(404, "话题不存在", null);
                }
                JsonObject who = person(s, Json.str(t, "userId"));
                JsonArray images = new JsonArray();
                images.add(Json.obj("imgurl", Json.str(t, "topicImg")));
                return Json.rc(Json.obj("topic_id", Json.str(t, "innerId"), "topic_title", Json.str(t, "topicName"),
                        "content", Json.str(t, "content"), "name", Json.str(who, "name"), "icon", Json.str(who, "headImg"),
                        "publish_time", Json.str(t, "publishTime"), "commentcount", String.valueOf(topicReplies(s, Json.str(t, "innerId"))),
                        "praisecount", "0", "share_url", "https://share.example/topic/" + Json.str(t, "innerId") + ".html",
                        "topicimagelist", images));
            }
        });
        router.on("topic_comment_list_v4.do", r -> {
            synchronized (s) {
                String viewer = viewer(s, r);
                JsonArray out = new JsonArray();
                JsonArray all = Json.filter(s.list(TOPIC_COMMENTS), c -> Json.str(c, "topicId").equals(r.str("topicid")));
                for (JsonElement e : Json.page(all, r.page(), r.pageSize(15))) {
                    out.add(topicComment(s, e.getAsJsonObject(), viewer));
                }
                return Json.rc(Json.obj("topiccommentlist", out));
            }
        });
        // ReplyTopicActivity: a reply with its images; the answer is the reply as listed
        router.on("publish_topic.do", r -> {
            synchronized (s) {
                String viewer = viewer(s, r);
                if (viewer.isEmpty()) {
                    return Json.rc(415, "请先登录", null);
                }
                if (s.find(TOPICS, "innerId", r.str("topicid")) == null || r.str("content").trim().isEmpty()) {
                    return Json.rc(1, "发布失败", null);
                }
                JsonArray imgs = new JsonArray();
                JsonElement list = r.params.get("imglist");
                if (list != null && list.isJsonArray()) {
                    for (JsonElement e : list.getAsJsonArray()) {
                        imgs.add(e.isJsonObject() ? Json.str(e.getAsJsonObject(), "imgurl") : e.getAsString());
                    }
                }
                JsonObject c = Json.obj("topicId", r.str("topicid"), "userId", viewer, "content", r.str("content"),
                        "publish_time", now(), "imgs", imgs, "praisedBy", new JsonArray());
                s.add(TOPIC_COMMENTS, "comment_id", c);
                return Json.rc(topicComment(s, c, viewer));
            }
        });
        // BaseCommentItemViewHolder: a like on a topic reply
        router.on("topic_comment_praise.do", r -> {
            synchronized (s) {
                JsonObject c = s.find(TOPIC_COMMENTS, "comment_id", r.str("topiccomentid"));
                String viewer = viewer(s, r);
                if (c != null && !has(c, "praisedBy", viewer)) {
                    c.getAsJsonArray("praisedBy").add(viewer.isEmpty() ? "guest" : viewer);
                }
                return Json.rc(null);
            }
        });
    }

    private static JsonArray topics(Store s, Predicate<JsonObject> keep, int page, int size) {
        synchronized (s) {
            JsonArray out = new JsonArray();
            for (JsonElement e : Json.page(Json.filter(s.list(TOPICS), keep), page, size)) {
                out.add(topic(s, e.getAsJsonObject()));
            }
            return out;
        }
    }

    private static JsonObject topic(Store s, JsonObject t) {
        return Json.obj("innerId", Json.str(t, "innerId"), "topicName", Json.str(t, "topicName"), "topicImg", Json.str(t, "topicImg"),
                "type", Json.str(t, "type"), "viewCount", Json.str(t, "viewCount"),
                "amount", String.valueOf(topicReplies(s, Json.str(t, "innerId"))), "creater", Json.str(person(s, Json.str(t, "userId")), "name"));
    }

    /** The replies of a topic: the posts made under it and the replies on its page. */
    private static int topicReplies(Store s, String topicId) {
        return Json.filter(s.list(POSTS), p -> published(p) && Json.str(p, "topicId").equals(topicId)).size()
                + Json.filter(s.list(TOPIC_COMMENTS), c -> Json.str(c, "topicId").equals(topicId)).size();
    }

    private static JsonObject topicComment(Store s, JsonObject c, String viewer) {
        JsonObject who = person(s, Json.str(c, "userId"));
        JsonArray imgs = new JsonArray();
        for (JsonElement url : c.getAsJsonArray("imgs")) {
            imgs.add(Json.obj("imgurl", url.getAsString()));
        }
        return Json.obj("comment_id", Json.str(c, "comment_id"), "content", Json.str(c, "content"), "icon", Json.str(who, "headImg"),
                "name", Json.str(who, "name"), "publish_time", String.valueOf(millis(Json.str(c, "publish_time"))),
                "praisecount", String.valueOf(c.getAsJsonArray("praisedBy").size()), "isPraise", has(c, "praisedBy", viewer), "imglist", imgs);
    }

    // ---- experts, journalists, volunteers --------------------------------------------------------

    private void registerPeople(Router router, Store s) {
        router.on("gateway/intellgence/bigshot/label", r -> {
            synchronized (s) {
                return Json.ok(s.list("intelExpertTabs"));
            }
        });
        // the experts of a tab, of one unit when one is picked
        router.on("gateway/intellgence/bigshot/list", r -> {
            synchronized (s) {
                JsonArray all = Json.filter(s.list(PEOPLE), p -> Json.str(p, "bigshotTab").equals(r.str("innerId"))
                        && (r.str("unitId").isEmpty() || Json.str(p, "unitId").equals(r.str("unitId"))));
                return Json.ok(journalists(Json.page(all, r.page(), r.pageSize(15))));
            }
        });
        router.on("gateway/intellgence/bigshot/search", r -> {
            synchronized (s) {
                String word = r.str("content");
                JsonArray all = Json.filter(s.list(PEOPLE), p -> !word.isEmpty()
                        && (Json.str(p, "name").contains(word) || Json.str(p, "unit").contains(word)));
                return Json.ok(journalists(Json.page(all, r.page(), r.pageSize(15))));
            }
        });
        // JournalistCenterActivity: who the user is, as its header shows
        router.on("gateway/user/v1/identity", r -> {
            synchronized (s) {
                JsonObject p = person(s, r.str("userId"));
                if (Json.str(p, "userId").isEmpty()) {
                    return Json.code(404, "用户不存在", null);
                }
                JsonObject id = Json.obj("innerId", Json.str(p, "userId"), "userId", Json.str(p, "userId"), "name", Json.str(p, "name"),
                        "userUnit", Json.str(p, "unit"), "sex", Json.str(p, "sex"), "replyRatio", Json.str(p, "replyRatio"),
                        "headImg", Json.str(p, "headImg"), "homepageCover", Json.str(p, "homepageCover"), "signature", Json.str(p, "signature"),
                        "userDes", Json.str(p, "userDes"), "selfIntrduction", Json.str(p, "selfIntrduction"),
                        "userType", identityType(p), "lableList", p.has("lableList") ? p.get("lableList") : new JsonArray(),
                        "score", Json.str(p, "score").isEmpty() ? "0" : Json.str(p, "score"),
                        "level", Json.str(p, "level").isEmpty() ? "1" : Json.str(p, "level"), "activeRank", Json.str(p, "activeRank"));
                if (p.has("volCode")) {
                    id.add("volunteerInfoVo", Json.obj("activityTime", Json.str(p, "activityTime"), "amount", Json.str(p, "amount"),
                            "rankNo", Json.str(p, "rankNo"), "volcode", Json.str(p, "volCode"), "volType", Json.str(p, "volType")));
                }
                return Json.ok(id);
            }
        });
        // a volunteer's record and card
        router.on("getVolunteerInfo.do", r -> {
            synchronized (s) {
                JsonObject p = person(s, r.str("innerId"));
                if (!p.has("volCode")) {
                    return Json.rc(1, "不是志愿者", null);
                }
                return Json.rc(Json.obj("userId", Json.str(p, "userId"), "reportName", Json.str(p, "name"), "name", Json.str(p, "name"),
                        "headImg", Json.str(p, "headImg"), "signature", Json.str(p, "signature"), "userDes", Json.str(p, "userDes"),
                        "selfIntroduction", Json.str(p, "selfIntrduction"), "lableList", p.get("lableList"), "sex", Json.str(p, "sex"),
                        "volCode", Json.str(p, "volCode"), "volType", Json.str(p, "volType"), "activityTime", Json.str(p, "activityTime"),
                        "amount", Json.str(p, "amount"), "rankNo", Json.str(p, "rankNo"), "score", Json.str(p, "score"),
                        "level", Json.str(p, "level"), "activeRank", Json.str(p, "activeRank"), "homepageCover", Json.str(p, "homepageCover")));
            }
        });
        router.on("getVolunteerSignRecordList.do", r -> {
            synchronized (s) {
                JsonArray all = Json.filter(s.list("intelVolunteerRecords"), v -> Json.str(v, "userId").equals(r.str("clientId")));
                return Json.rc(Json.obj("records", Json.page(all, r.page(), r.pageSize(15))));
            }
        });
        // the volunteers of a volunteer group (the group's members are the volunteers of its unit)
        router.on("getGroupVolunteerList.do", r -> {
            synchronized (s) {
                JsonObject group = person(s, r.str("clientId"));
                JsonArray out = new JsonArray();
                for (JsonElement e : Json.filter(s.list(PEOPLE), p -> p.has("volCode") && !Json.str(p, "userId").equals(Json.str(group, "userId"))
                        && Json.str(p, "unit").equals(Json.str(group, "unit")))) {
                    JsonObject p = e.getAsJsonObject();
                    out.add(Json.obj("innerId", Json.str(p, "userId"), "name", Json.str(p, "name"), "headImg", Json.str(p, "headImg"),
                            "signature", Json.str(p, "signature"), "selfIntroduction", Json.str(p, "selfIntrduction"),
                            "volCode", Json.str(p, "volCode"), "volType", Json.str(p, "volType"), "amount", Json.str(p, "amount")));
                }
                return Json.rc(Json.obj("records", Json.page(out, r.page(), r.pageSize(15))));
            }
        });
    }

    /** The user type of the identity answer: an expert of the expert lists (user type 32) is an expert (4) there. */
    private static long identityType(JsonObject p) {
        return "32".equals(Json.str(p, "userType")) ? 4 : number(p, "userType");
    }

    /** The share of questions a person answered (stored as a fraction: "0.85"). */
    private static double ratio(JsonObject p) {
        try {
            return Double.parseDouble(Json.str(p, "replyRatio"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** People as the expert lists read them (JournalistObj); the reply ratio in percent ("85"). */
    private static JsonArray journalists(JsonArray people) {
        JsonArray out = new JsonArray();
        for (JsonElement e : people) {
            JsonObject p = e.getAsJsonObject();
            out.add(Json.obj("reporterId", Json.str(p, "userId"), "clientUserId", Json.str(p, "userId"), "bigshotId", Json.str(p, "userId"),
                    "reporterName", Json.str(p, "name"), "bigshotName", Json.str(p, "name"), "headImg", Json.str(p, "headImg"),
                    "unit", Json.str(p, "unit"), "userDes", Json.str(p, "userDes"), "signature", Json.str(p, "signature"),
                    "sex", Json.str(p, "sex"), "replyRatio", String.valueOf(Math.round(100 * ratio(p))), "userType", Json.str(p, "userType"),
                    "lableList", p.has("lableList") ? p.get("lableList") : new JsonArray()));
        }
        return out;
    }

    // ---- shared ------------------------------------------------------------------------------

    /** The user of the token sent, or "" for a guest. */
    static String viewer(Store s, Request r) {
        JsonObject session = UserApi.session(s, r.token());
        return session == null ? "" : Json.str(session, "userId");
    }

    /** A reader (users.json) or an expert, journalist or volunteer (intelPeople.json); empty when unknown. */
    static JsonObject person(Store s, String userId) {
        JsonObject p = s.find(PEOPLE, "userId", userId);
        if (p != null) {
            return p;
        }
        JsonObject u = s.find("users", "userId", userId);
        return u == null ? new JsonObject() : Json.obj("userId", userId, "name", Json.str(u, "name"), "headImg", Json.str(u, "headImg"),
                "userType", "0", "sex", Json.str(u, "sex"), "mobile", Json.str(u, "mobile"), "userDes", "", "unit", Json.str(u, "company"));
    }

    private static JsonObject post(Store s, String id) {
        return s.find(POSTS, "innerId", id);
    }

    private static boolean published(JsonObject p) {
        return "2".equals(Json.str(p, "status"));
    }

    private static boolean bool(JsonObject o, String field) {
        return "true".equals(Json.str(o, field));
    }

    private static boolean has(JsonObject o, String field, String value) {
        JsonElement list = o.get(field);
        if (list == null || !list.isJsonArray() || value.isEmpty()) {
            return false;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static long number(JsonObject o, String field) {
        try {
            return (long) Double.parseDouble(Json.str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            if (Json.str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String nextReplyId(Store s) {
        long max = 7100;
        for (JsonElement e : s.list(COMMENTS)) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("children")) {
                max = Math.max(max, number(c.getAsJsonObject(), "inner_id"));
            }
        }
        return String.valueOf(max + 1);
    }

    /** A stored time ("yyyy-MM-dd HH:mm") as epoch milliseconds, the form the topic reply rows read. */
    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(time).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }

    private static JsonArray commentsOf(Store s, String postId) {
        return Json.filter(s.list(COMMENTS), c -> Json.str(c, "postId").equals(postId));
    }

    private static JsonArray views(Store s, JsonArray posts, String viewer) {
        JsonArray out = new JsonArray();
        for (JsonElement e : posts) {
            out.add(view(s, e.getAsJsonObject(), viewer));
        }
        return out;
    }

    /** The news items a post or a follow-up step became (articles.json). */
    private static JsonArray news(Store s, JsonArray ids) {
        JsonArray out = new JsonArray();
        if (ids != null) {
            for (JsonElement id : ids) {
                JsonObject a = s.find("articles", "conentid", id.getAsString());
                if (a != null) {
                    out.add(Json.obj("newsId", id.getAsString(), "type", Json.str(a, "conenttype"), "title", Json.str(a, "conenttitle"),
                            "headImg", Json.str(a, "conentimg1"), "status", 2));
                }
            }
        }
        return out;
    }

    /** A post as the app reads it (IntellObj), with what depends on the viewer. */
    static JsonObject view(Store s, JsonObject p, String viewer) {
        JsonObject v = p.deepCopy();
        for (String internal : new String[]{"userId", "labelIds", "featured", "likedBy", "interestedBy", "atUserIds", "topicId",
                "newsIds", "invited", "adoptedCommentId"}) {
            v.remove(internal);
        }
        JsonObject who = person(s, Json.str(p, "userId"));
        String id = Json.str(p, "innerId");
        v.add("publishInfo", Json.obj("innerId", number(who, "userId"), "nickName", Json.str(who, "name"), "headImg", Json.str(who, "headImg"),
                "userType", number(who, "userType"), "sex", number(who, "sex"), "mobile", Json.str(who, "mobile"),
                "userDes", Json.str(who, "userDes"), "volunteer_flag", who.has("volCode") ? "1" : "0"));
        JsonArray comments = commentsOf(s, id);
        int count = comments.size();
        for (JsonElement c : comments) {
            count += c.getAsJsonObject().getAsJsonArray("children").size();
        }
        v.addProperty("commentCount", count);
        // a post from the server is a published one (1); the app marks its own drafts 2 (uploading) or 3 (failed)
        v.addProperty("localStatus", 1);
        String desc = "3".equals(Json.str(p, "intelKind")) ? TIP_STATES.get(Json.str(p, "flowStatus")) : null;
        if (desc != null) {
            v.addProperty("flowStatusDesc", desc);
        }
        v.addProperty("likeCount", p.getAsJsonArray("likedBy").size());
        boolean liked = has(p, "likedBy", viewer);
        v.addProperty("hasLiked", liked ? 1 : 0);
        v.addProperty("currentLikeLimit", liked ? 1 : 0);
        v.addProperty("isInterest", has(p, "interestedBy", viewer) ? "1" : "0");
        v.addProperty("focusedCount", String.valueOf(p.getAsJsonArray("interestedBy").size()));
        boolean reporter = !viewer.isEmpty() && viewer.equals(Json.str(p, "reporterId"));
        v.addProperty("isReporter", reporter ? "1" : "0");
        v.addProperty("canSeeMobile", reporter ? 1 : 0);
        v.addProperty("isWorkable", reporter ? "1" : "0");
        v.addProperty("shareUrl", "https://share.example/intel/" + id + ".html");
        v.addProperty("invitingAssistance", "https://share.example/intel/" + id + "/assist.html");
        JsonArray reporters = new JsonArray();
        if (p.has("atUserIds")) {
            for (JsonElement at : p.getAsJsonArray("atUserIds")) {
                JsonObject r = person(s, at.getAsString());
                reporters.add(Json.obj("innerId", at.getAsString(), "reporterName", Json.str(r, "name"), "volunteer_flag", r.has("volCode") ? "1" : "0"));
            }
        }
        v.add("reporters", reporters);
        JsonObject t = s.find(TOPICS, "innerId", Json.str(p, "topicId"));
        if (t != null) {
            v.add("topicInfo", topic(s, t));
        }
        v.add("newsContent", news(s, p.getAsJsonArray("newsIds")));
        JsonObject adopted = s.find(COMMENTS, "inner_id", Json.str(p, "adoptedCommentId"));
        if (adopted != null) {
            v.add("questionReplyInfo", Json.obj("replyTor", Json.str(person(s, Json.str(adopted, "user_id")), "name"),
                    "content", Json.str(adopted, "content")));
        }
        return v;
    }

    /** A comment as the app reads it (CommentObjV7). */
    private static JsonObject comment(Store s, JsonObject c, String viewer) {
        JsonObject who = person(s, Json.str(c, "user_id"));
        JsonArray children = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("children")) {
            JsonObject child = e.getAsJsonObject();
            children.add(Json.obj("inner_id", Json.str(child, "inner_id"), "parent_id", Json.str(child, "parent_id"),
                    "content", Json.str(child, "content"), "user_id", Json.str(child, "user_id"),
                    "user_name", Json.str(person(s, Json.str(child, "user_id")), "name"), "to_userid", Json.str(child, "to_userid"),
                    "to_username", Json.str(person(s, Json.str(child, "to_userid")), "name"), "lev1", Json.str(child, "lev1"),
                    "sub_time", Json.str(child, "sub_time")));
        }
        JsonArray praise = new JsonArray();
        for (JsonElement u : c.getAsJsonArray("praisedBy")) {
            praise.add(Json.obj("user_id", u.getAsString(), "head_img", Json.str(person(s, u.getAsString()), "headImg")));
        }
        String postId = Json.str(c, "postId");
        JsonObject p = post(s, postId);
        return Json.obj("inner_id", Json.str(c, "inner_id"), "content", Json.str(c, "content"), "user_id", Json.str(c, "user_id"),
                "user_name", Json.str(who, "name"), "user_img", Json.str(who, "headImg"), "user_name_status", Json.str(who, "userType"),
                "user_sex", Json.str(who, "sex"), "volunteer_flag", who.has("volCode") ? "1" : "0", "company", Json.str(who, "unit"),
                "source", "", "sub_time", Json.str(c, "sub_time"), "status", "2", "reply_type", Json.str(c, "reply_type"),
                "praise_sum", String.valueOf(praise.size()), "isZan", has(c, "praisedBy", viewer),
                "isAdoption", p != null && Json.str(c, "inner_id").equals(Json.str(p, "adoptedCommentId")) ? "1" : "0",
                "children", children, "praise_list", praise);
    }
}
