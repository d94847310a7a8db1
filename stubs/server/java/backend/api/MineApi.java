/*
 * Answers the Mine tab's requests from the shared Store's JSON lists. Most paths go through byUser
 * or bySession, which lock the Store and look up either the user (by userId or id, else the
 * token's session) or the session itself; they reply 404 or rc 415 when none is found. Credits,
 * experience, level and task progress are not kept as totals: each call recomputes them by summing
 * the user's "scores" records. Sign-in streaks are counted by walking back one day at a time
 * through "signins". Awards go through earn and earnOnce, which append a score record, so a
 * one-time task pays out only while earned still returns 0 for it. Newspaper pages come from the
 * "newspapers" object, and any parsable date not after today counts as published.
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

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The Mine tab's endpoints: credits (sign-in, credit log and tasks, experience levels, the credit mall's
 * address), the profile (edit, phone and WeChat binding, log-out, deregistering), the workspace buttons,
 * messages (unread ones, notifications, push messages), feedback threads, favourites, the user's
 * comments and column subscriptions, push settings, the wallet log and the digital newspapers.
 * Credits are the user's records in "scores" (data/scores.json plus what the app earns here): earned
 * ("type" 1) less spent ("type" 2); experience is what was earned; a task's progress is what its
 * records earned (today's only for daily tasks, data/tasks.json).
 */
public final class MineApi implements Api {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** Experience at which each level starts (level n from LEVELS[n]); the last level has no end. */
    private static final int[] LEVELS = {0, 100, 200, 400, 800, 1200, 2000, 3000, 4000, 5000, 6000, 10000, 18000, 25000, 40000, 60000, 99999};
    /** Nicknames may not contain these. */
    private static final String[] BANNED_NAME_WORDS = {"管理员", "官方", "客服", "admin"};

    @Override
    public void register(Router router) {
        Store s = router.store;

        // ---- credits: NewMinePage, SignBoardActivity2, CreditsNoteFragment, CreditsTaskActivity, LevelActivity
        router.on("gateway/user/v1/scoreLevalinfo", byUser(s, (r, user) -> {
            String id = Json.str(user, "userId");
            List<LocalDate> days = signDays(s, id);
            return Json.ok(Json.obj("userCredits", String.valueOf(credits(s, id)), "userLevel", String.valueOf(level(experience(s, id))),
                    "invitationCode", Json.str(user, "regCode"), "signinDays", String.valueOf(days.size()),
                    "signinContinueDays", String.valueOf(streak(days)), "signinFlag", days.contains(LocalDate.now()) ? 1 : 0));
        }));
        router.on("gateway/user/v1/signin", byUser(s, (r, user) -> {
            String id = Json.str(user, "userId");
            if (signDays(s, id).contains(LocalDate.now())) {
                return Json.code(500, "今天已经签到过了", null);
            }
            s.list("signins").add(Json.obj("userId", id, "day", LocalDate.now().format(DAY)));
            JsonObject task = task(s, "signin");
            earn(s, id, task, task.get("score").getAsInt());
            return Json.ok(Json.obj("credits", Json.str(task, "score")));
        }));
        router.on("gateway/user/v1/signinDetail", byUser(s, (r, user) -> {
            String id = Json.str(user, "userId");
            List<LocalDate> days = signDays(s, id);
            int streak = streak(days);
            JsonObject gift = streak > 0 && streak % 7 == 0 ? task(s, "signinGift7") : streak % 7 == 3 ? task(s, "signinGift3") : null;
            boolean giftOpen = gift != null && !claimedToday(s, id, Json.str(gift, "taskId"));
            JsonObject detail = Json.obj("signinDays", String.valueOf(days.size()), "signinContinueDays", String.valueOf(streak),
                    "signinFlag", days.contains(LocalDate.now()) ? "1" : "0", "signinScore", Json.str(task(s, "signin"), "score"),
                    // todayFlag "0": today's gift is still to be claimed
                    "giftFlag", giftOpen ? "1" : "0", "todayFlag", giftOpen ? "0" : "1",
                    "giftDays", String.valueOf(streak % 7 < 3 ? 3 - streak % 7 : 7 - streak % 7),
                    "lotteryFlag", "0", "totalCredits", String.valueOf(credits(s, id)));
            detail.add("goodsList", s.list("creditGoods").deepCopy());
            return Json.ok(detail);
        }));
        // the gifts of the 3rd (type 20) and 7th (type 19) day of a streak, once each on such a day
        router.on("gateway/user/v1/userAddScore", byUser(s, (r, user) -> {
            String id = Json.str(user, "userId");
            JsonObject gift = null;
            for (JsonObject task : tasks(s)) {
                if (Json.str(task, "type").equals(r.str("type"))) {
                    gift = task;
                }
            }
            int streak = streak(signDays(s, id));
            int due = "19".equals(r.str("type")) ? 0 : 3;
            if (gift == null || streak == 0 || streak % 7 != due) {
                return Json.code(400, "还没到领取的时候", null);
            }
            if (claimedToday(s, id, Json.str(gift, "taskId"))) {
                return Json.code(500, "奖励已领取", null);
            }
            earn(s, id, gift, gift.get("score").getAsInt());
            return Json.ok(Json.obj("taskUserScore", Json.str(gift, "score"), "credits", Json.str(gift, "score")));
        }));
        // the credit log: type "" all, "1" earned, "2" spent; newest first
        router.on("gateway/user/v1/scoreDetail", byUser(s, (r, user) -> {
            String type = r.str("type");
            JsonArray notes = new JsonArray();
            for (JsonObject record : records(s, Json.str(user, "userId"))) {
                if (type.isEmpty() || type.equals(Json.str(record, "type"))) {
                    notes.add(Json.obj("des", Json.str(record, "des"), "score", Json.str(record, "score"),
                            "scoreTime", Json.str(record, "scoreTime"), "type", Json.str(record, "type")));
                }
            }
            return Json.ok(Json.page(newestFirst(notes, "scoreTime"), r.page(), r.pageSize(10)));
        }));
        router.on("gateway/user/v1/scoreTask", byUser(s, (r, user) -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : s.list("tasks")) {
                JsonObject type = e.getAsJsonObject();
                JsonArray tasks = new JsonArray();
                for (JsonElement t : type.getAsJsonArray("tasks")) {
                    JsonObject task = t.getAsJsonObject();
                    tasks.add(Json.obj("taskId", Json.str(task, "taskId"), "taskName", Json.str(task, "taskName"),
                            "des", Json.str(task, "des"), "taskDes", Json.str(task, "des"), "taskTotalScore", String.valueOf(total(task)),
                            "taskUserScore", String.valueOf(earned(s, Json.str(user, "userId"), task))));
                }
                JsonObject out = Json.obj("taskTypeId", Json.str(type, "taskTypeId"), "taskType", Json.str(type, "taskType"));
                out.add("data", tasks);
                types.add(out);
            }
            return Json.ok(types);
        }));
        router.on("gateway/user/v1/experLevalDetail", byUser(s, (r, user) -> {
            String id = Json.str(user, "userId");
            int exp = experience(s, id);
            int level = level(exp);
            JsonArray detail = new JsonArray();
            int[] byType = new int[3];
            for (JsonElement e : s.list("tasks")) {
                JsonObject type = e.getAsJsonObject();
                JsonArray tasks = new JsonArray();
                int sum = 0;
                for (JsonElement t : type.getAsJsonArray("tasks")) {
                    JsonObject task = t.getAsJsonObject();
                    int got = earned(s, id, task);
                    sum += got;
                    tasks.add(Json.obj("taskId", Json.str(task, "taskId"), "taskName", Json.str(task, "taskName"),
                            "taskDes", Json.str(task, "des"), "taskTotalExper", String.valueOf(total(task)), "taskUserExper", String.valueOf(got)));
                }
                String typeId = Json.str(type, "taskTypeId");
                byType["1".equals(typeId) ? 0 : "2".equals(typeId) ? 1 : 2] += sum;
                JsonObject out = Json.obj("taskTypeId", typeId, "taskType", Json.str(type, "taskType"), "userId", id);
                out.add("data", tasks);
                detail.add(out);
            }
            JsonObject data = Json.obj("level", String.valueOf(level), "experValue", String.valueOf(exp),
                    "lastLevelExper", String.valueOf(LEVELS[level]), "nextLevelExper", String.valueOf(LEVELS[Math.min(level + 1, LEVELS.length - 1)]),
                    "noviceTaskExper", String.valueOf(byType[0]), "dailyExper", String.valueOf(byType[1]), "achieveExper", String.valueOf(byType[2]));
            data.add("experDetail", detail);
            return Json.ok(data);
        }));
        // the shop's sign-in for the user (YouzanActivity, the Shop tab): data is a JSON text of the shop's cookie and open id
        router.on("gateway/user/v1/yzLogin", bySession(s, (r, session) -> Json.ok(Json.GSON.toJsonTree(Json.obj(
                "cookieKey", "open_cookie_zonglan", "cookieValue", "yz-" + Json.str(session, "access_token"),
                "yzOpenId", "yz-" + Json.str(session, "userId")).toString()))));
        // the credit mall, signed in as the user: its address, and the page there (goods against the user's credits)
        router.on("gateway/creditMall/v1/getCreditMallUrl", byUser(s, (r, user) -> {
            return Json.ok(Json.obj("url", "https://shop.example/creditmall/index.html?userId=" + Json.str(user, "userId")));
        }));
        router.on("creditmall/index.html", r -> {
            JsonObject user = s.find("users", "userId", r.str("userId"));
            if (user == null) {
                return "<html><body><p>请先登录</p></body></html>";
            }
            synchronized (s) {
                int credits = credits(s, r.str("userId"));
                StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>积分商城</title></head><body>")
                        .append("<h3>").append(Json.str(user, "name")).append("，你有 ").append(credits).append(" 积分</h3><ul>");
                for (JsonElement e : s.list("creditGoods")) {
                    JsonObject goods = e.getAsJsonObject();
                    boolean enough = credits >= Integer.parseInt(Json.str(goods, "goodsValue"));
                    page.append("<li>").append(Json.str(goods, "goodsName")).append(" · ").append(Json.str(goods, "goodsValue"))
                            .append(" 积分").append(enough ? "" : "（积分不足）").append("</li>");
                }
                return page.append("</ul></body></html>").toString();
            }
        });

        // ---- profile: MineEditActivity, BindPhoneActivity, SettingActivity, UserPrivacyActivity
        router.on("gateway/user/v1/checkNickname", r -> {
            String name = r.str("nickname", "nickName").trim();
            if (name.isEmpty()) {
                return Json.code(400, "昵称不能为空", null);
            }
            for (String word : BANNED_NAME_WORDS) {
                if (name.toLowerCase().contains(word)) {
                    return Json.code(500, "昵称包含敏感词", null);
                }
            }
            return Json.ok(null);
        });
        // one field a call: nickName, sex, headImg, community or company
        router.on("gateway/user/v1/updateUserBaseInfo", byUser(s, (r, user) -> {
            int credits = 0;
            if (!r.str("nickName").isEmpty()) {
                user.addProperty("name", r.str("nickName"));
                credits = earnOnce(s, Json.str(user, "userId"), "editNickname");
            }
            for (String field : new String[]{"sex", "headImg", "community", "company"}) {
                if (r.params.has(field)) {
                    user.addProperty(field, r.str(field));
                }
            }
            return Json.ok(Json.obj("credits", String.valueOf(credits)));
        }));
        router.on("usermodifyheadimg.do", bySession(s, (r, session) -> {
            JsonObject user = s.find("users", "userId", Json.str(session, "userId"));
            String img = r.str("head_img");
            if (img.isEmpty()) {
                return Json.rc(400, "没有图片", null);
            }
            user.addProperty("headImg", img);
            return Json.rc(Json.obj("head_img", img));
        }));
        // bindUserWithMobile: the code the stand-in sent to that number (gateway/auth/sms/v1/code)
        router.on("gateway/user/v1/bindUserWithMobile", byUser(s, (r, user) -> {
            String mobile = r.str("mobile");
            JsonObject issued = s.find("smsCodes", "mobile", mobile);
            if (issued == null || !Json.str(issued, "code").equals(r.str("smsCode"))) {
                return Json.code(400, "验证码错误", null);
            }
            if (issued.get("expires").getAsLong() < System.currentTimeMillis()) {
                return Json.code(400, "验证码已过期，请重新获取", null);
            }
            JsonObject owner = s.find("users", "mobile", mobile);
            if (owner != null && owner != user) {
                return Json.code(400, "该手机号已绑定其他账号", null);
            }
            s.list("smsCodes").remove(issued);
            int credits = earnOnce(s, Json.str(user, "userId"), "bindPhone");
            user.addProperty("mobile", mobile);
            return Json.ok(Json.obj("credits", String.valueOf(credits)));
        }));
        router.on("gateway/user/v1/unbindMobile", byUser(s, (r, user) -> {
            if (!Json.str(user, "mobile").equals(r.str("mobile"))) {
                return Json.code(400, "手机号与绑定的不一致", null);
            }
            user.addProperty("mobile", "");
            return Json.ok(null);
        }));
        // a WeChat account is one openid; code 6200: it is bound to another user (then openid + token move it)
        router.on("gateway/user/v1/bindWechatWithUser", byUser(s, (r, user) -> {
            String openid = r.str("openid");
            if (openid.isEmpty()) {
                return Json.code(400, "微信授权失败", null);
            }
            JsonObject owner = s.find("users", "wxOpenid", openid);
            if (owner != null && owner != user && r.str("unionid").length() > 0) {
                return Json.code(6200, "该微信号已绑定其他账号", null);
            }
            if (owner != null && owner != user) {
                owner.addProperty("wxOpenid", "");
                owner.addProperty("wxNickName", "");
                owner.addProperty("wxFlag", "0");
            }
            String nickName = Json.str(owner != null ? owner : user, "wxNickName");
            user.addProperty("wxOpenid", openid);
            user.addProperty("wxFlag", "1");
            user.addProperty("wxNickName", nickName.isEmpty() ? "微信用户" + openid.substring(Math.max(0, openid.length() - 4)) : nickName);
            return Json.ok(Json.obj("openid", openid, "nickName", Json.str(user, "wxNickName")));
        }));
        router.on("gateway/user/v1/unbindWechatUser", byUser(s, (r, user) -> {
            if (Json.str(user, "mobile").isEmpty()) {
                return Json.code(400, "请先绑定手机号再解绑微信", null);
            }
            user.addProperty("wxOpenid", "");
            user.addProperty("wxNickName", "");
            user.addProperty("wxFlag", "0");
            return Json.ok(null);
        }));
        router.on("gateway/auth/qlydlogout", r -> {
            synchronized (s) {
                JsonObject session = UserApi.session(s, r.token());
                if (session != null) {
                    s.list("sessions").remove(session);
                }
                return Json.ok(null);
            }
        });
        // deregistering: the user, their sessions and what they own here go
        router.on("gateway/auth/withdraw", r -> {
            synchronized (s) {
                JsonObject user = user(s, r);
                if (user == null) {
                    return Json.code(404, "用户不存在", null);
                }
                String id = Json.str(user, "userId");
                s.list("users").remove(user);
                for (String list : new String[]{"sessions", "scores", "signins", "collects", "columnSubscriptions", "pushSettings", "messages"}) {
                    s.list(list).asList().removeIf(e -> Json.str(e.getAsJsonObject(), "userId").equals(id));
                }
                return Json.ok(null);
            }
        });

        // ---- workspace of editors and reporters (NewMinePage)
        router.on("gateway/editor/manage/workbench/all", bySession(s, (r, session) -> {
            JsonObject user = s.find("users", "userId", Json.str(session, "userId"));
            JsonArray buttons = new JsonArray();
            for (JsonElement e : s.list("workbench")) {
                JsonObject button = e.getAsJsonObject();
                if (allowed(user, button)) {
                    buttons.add(Json.obj("innerId", button.get("innerId").getAsInt(), "buttonName", Json.str(button, "buttonName"),
                            "buttonPath", Json.str(button, "buttonPath"), "buttonImg", Json.str(button, "buttonImg"),
                            "buttonStatus", 1, "hasDelete", 1, "buttonOrder", button.get("buttonOrder").getAsInt()));
                }
            }
            return Json.rc(buttons);
        }));
        router.on("gateway/editor/manage/workbench/butInfo", bySession(s, (r, session) -> {
            JsonObject user = s.find("users", "userId", Json.str(session, "userId"));
            JsonObject button = s.find("workbench", "innerId", r.str("buttonId"));
            if (button == null || !allowed(user, button)) {
                return Json.rc(404, "没有这个入口", null);
            }
            String path = Json.str(button, "buttonPath");
            return Json.rc(Json.obj("buttonAlias", Json.str(button, "buttonAlias"), "buttonType", Json.str(button, "buttonType"),
                    "buttonPath", path.isEmpty() ? "" : path + "?token=" + r.token()));
        }));
        // "1" while an event still takes sign-ups (EventApi's events and signups)
        router.on("gateway/news/getActivityStatus.do", r -> {
            synchronized (s) {
                for (JsonElement e : s.list("events")) {
                    JsonObject event = e.getAsJsonObject();
                    long taken = Json.filter(s.list("signups"), x -> Json.str(x, "active_id").equals(Json.str(event, "active_id"))).size();
                    if (!event.has("capacity") || taken < event.get("capacity").getAsInt()) {
                        return Json.ok(Json.GSON.toJsonTree("1"));
                    }
                }
                return Json.ok(Json.GSON.toJsonTree("0"));
            }
        });

        // ---- messages: MessageActivity, MessageInHeadLineActivity, NotificationActivity, NewsNotificationListActivity
        // the unread messages; ifIntel "1" the tips and questions area's, "0" the rest, "" all
        router.on("getUnReadedMsgList.do", bySession(s, (r, session) -> {
            String ifIntel = r.str("ifIntel");
            JsonArray unread = new JsonArray();
            for (JsonElement e : s.list("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (Json.str(m, "userId").equals(Json.str(session, "userId")) && !"1".equals(Json.str(m, "read"))
                        && (ifIntel.isEmpty() || ifIntel.equals(Json.str(m, "ifIntel")))) {
                    JsonObject out = m.deepCopy();
                    out.addProperty("timeStr", Json.str(m, "time").substring(5, 16));
                    out.addProperty("status", "0");
                    unread.add(out);
                }
            }
            return Json.rc(Json.obj("msgList", newestFirst(unread, "time")));
        }));
        router.on("readMsgInfo.do", bySession(s, (r, session) -> {
            JsonObject m = s.find("messages", "innerId", r.str("innerId"));
            if (m == null || !Json.str(m, "userId").equals(Json.str(session, "userId"))) {
                return Json.rc(404, "消息不存在", null);
            }
            m.addProperty("read", "1");
            return Json.rc(null);
        }));
        // opening the message centre has seen them all: the badge (getUnReadedMsgCount) clears, while the unread
        // list keeps each message until it is opened (readMsgInfo)
        router.on("user_readedmsg.do", bySession(s, (r, session) -> {
            for (JsonElement e : s.list("messages")) {
                if (Json.str(e.getAsJsonObject(), "userId").equals(Json.str(session, "userId"))) {
                    e.getAsJsonObject().addProperty("seen", "1");
                }
            }
            return Json.rc(null);
        }));
        router.on("my_noticeinfo.do", r -> {
            if (UserApi.session(s, r.token()) == null) {
                return Json.rc(415, "登录已失效", null);
            }
            JsonArray notices = new JsonArray();
            for (JsonElement e : s.list("notices")) {
                JsonObject n = e.getAsJsonObject().deepCopy();
                n.addProperty("timestr", Json.str(n, "time").substring(5, 16));
                n.addProperty("time", LocalDateTime.parse(Json.str(n, "time"), TIME).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                notices.add(n);
            }
            return Json.rc(Json.obj("contentlist", Json.page(notices, r.page(), r.pageSize(15))));
        });
        router.on("getPushedMessageList.do", r -> Json.rc(Json.page(s.list("pushes"), r.page(), r.pageSize(15))));

        // ---- feedback: FeedBackList, FeedBack, FeedBackChat
        router.on("myfeedback_list.do", bySession(s, (r, session) -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.list("feedbacks")) {
                JsonObject f = e.getAsJsonObject();
                if (Json.str(f, "content_id").equals(Json.str(f, "feedid")) && Json.str(f, "userId").equals(Json.str(session, "userId"))) {
                    mine.add(feedbackOut(s, f));
                }
            }
            return Json.rc(Json.obj("contentlist", Json.page(newestFirst(mine, "publish_time"), r.page(), r.pageSize(15))));
        }));
        // a thread: the feedback, then the replies (the user's and the official ones), oldest first
        router.on("feedbackreply_list.do", bySession(s, (r, session) -> {
            JsonObject first = s.find("feedbacks", "content_id", r.str("feedid"));
            if (first == null || !Json.str(first, "userId").equals(Json.str(session, "userId"))) {
                return Json.rc(404, "反馈不存在", null);
            }
            JsonArray thread = new JsonArray();
            for (JsonElement e : s.list("feedbacks")) {
                if (Json.str(e.getAsJsonObject(), "feedid").equals(r.str("feedid"))) {
                    thread.add(feedbackOut(s, e.getAsJsonObject()));
                }
            }
            List<JsonElement> oldestFirst = new ArrayList<>(newestFirst(thread, "publish_time").asList());
            java.util.Collections.reverse(oldestFirst);
            JsonArray ordered = new JsonArray();
            oldestFirst.forEach(ordered::add);
            return Json.rc(Json.obj("contentlist", Json.page(ordered, r.page(), r.pageSize(15))));
        }));
        router.on("feedback_add.do", r -> addFeedback(s, r, null));
        router.on("usereply_feedback.do", r -> addFeedback(s, r, r.str("feedid")));

        // ---- favourites, comments, subscriptions, push settings, wallet
        router.on("my_news_collect_v2.do", bySession(s, (r, session) -> {
            JsonArray news = new JsonArray();
            for (JsonElement e : newestFirst(Json.filter(s.list("collects"), c -> Json.str(c, "userId").equals(Json.str(session, "userId"))), "time")) {
                JsonObject article = s.find("articles", "conentid", Json.str(e.getAsJsonObject(), "newsId"));
                if (article != null) {
                    news.add(article);
                }
            }
            return Json.rc(Json.obj("newslist", Json.page(news, r.page(), r.pageSize(10))));
        }));
        // the user's comments (DetailApi's "comments"), with the news each is on
        router.on("gateway/comment/api/myCommentList", r -> {
            JsonObject session = UserApi.session(s, r.token());
            if (session == null) {
                return Json.code(401, "未登录", null);
            }
            synchronized (s) {
                JsonArray mine = new JsonArray();
                for (JsonElement e : s.list("comments")) {
                    JsonObject c = e.getAsJsonObject();
                    if (Json.str(c, "user_id").equals(Json.str(session, "userId"))) {
                        JsonObject article = s.find("articles", "conentid", Json.str(c, "newsid"));
                        mine.add(Json.obj("commentId", Integer.parseInt(Json.str(c, "inner_id")), "content", Json.str(c, "content"),
                                "newsId", Json.str(c, "newsid"), "newsTitle", article == null ? "" : Json.str(article, "conenttitle"),
                                "createTime", Json.str(c, "sub_time")));
                    }
                }
                return Json.ok(Json.obj("list", Json.page(newestFirst(mine, "createTime"), r.integer(1, "page", "pageNo"), r.integer(10, "size", "pageSize"))));
            }
        });
        router.on("getUserSubColumnList.do", bySession(s, (r, session) -> {
            JsonArray columns = new JsonArray();
            for (JsonElement e : s.list("columnSubscriptions")) {
                if (Json.str(e.getAsJsonObject(), "userId").equals(Json.str(session, "userId"))) {
                    JsonObject column = s.find("columns", "columnId", Json.str(e.getAsJsonObject(), "columnId"));
                    if (column != null) {
                        columns.add(column);
                    }
                }
            }
            return Json.rc(columns);
        }));
        router.on("gateway/user/v1/getUserPushInfo", byUser(s, (r, user) -> {
            return Json.ok(pushSetting(s, Json.str(user, "userId")));
        }));
        router.on("gateway/user/v1/pushSet", byUser(s, (r, user) -> {
            JsonObject setting = pushSetting(s, Json.str(user, "userId"));
            for (String field : new String[]{"zanSet", "commentSet", "newsSet"}) {
                if (r.params.has(field)) {
                    setting.addProperty(field, "1".equals(r.str(field)) ? "1" : "0");
                }
            }
            setting.addProperty("updateTime", LocalDateTime.now().format(TIME));
            earnOnce(s, Json.str(user, "userId"), "pushSetting");
            return Json.ok(setting);
        }));
        // the wallet log; searchScope 1 income, 2 expense, none both
        router.on("listUserAccountHis.do", bySession(s, (r, session) -> {
            String scope = r.str("searchScope");
            JsonArray his = Json.filter(s.list("accountHis"), h -> Json.str(h, "userId").equals(Json.str(session, "userId"))
                    && (scope.isEmpty() || scope.equals(Json.str(h, "scope"))));
            return Json.rc(Json.page(newestFirst(his, "changeTime"), r.page(), r.pageSize(10)));
        }));

        // ---- digital newspapers: a daily paper, every day up to today, its pages in data/newspapers.json
        router.on("getNewsPaperConfig.do", r -> {
            JsonObject answer = Json.rc(null);
            answer.addProperty("newsPaperUrl", Json.str(s.object("newspapers"), "subscribeUrl"));
            answer.addProperty("hasNewsPaper", s.object("newspapers").getAsJsonArray("papers").size() > 0 ? 1 : 0);
            return answer;
        });
        router.on("gateway/newspaper/getdigitalpaperlist.do", r -> Json.ok(s.object("newspapers").getAsJsonArray("papers")));
        router.on("gateway/newspaper/getnewspaperpagenolist.do", r -> {
            if (!published(r.str("paperdate"))) {
                return Json.code(1, "未找到报纸", null);
            }
            JsonArray names = new JsonArray();
            for (JsonObject page : pages(s, r.str("papertype"))) {
                names.add(Json.obj("pagename", Json.str(page, "pagename")));
            }
            return Json.ok(names);
        });
        router.on("gateway/newspaper/newspapersearch_start.do", r -> {
            List<JsonObject> pages = pages(s, r.str("papertype"));
            int no = r.integer(1, "pageno");
            if (!published(r.str("paperdate")) || no < 1 || no > pages.size()) {
                return Json.code(1, "未找到报纸", null);
            }
            JsonObject page = pages.get(no - 1);
            JsonArray blocks = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                blocks.add(Json.obj("blockid", contentId(r.str("papertype"), r.str("paperdate"), page, a), "left", Json.str(a, "left"),
                        "top", Json.str(a, "top"), "width", Json.str(a, "width"), "height", Json.str(a, "height")));
            }
            JsonObject sub = Json.obj("img", Json.str(page, "img"));
            sub.add("blocklist", blocks);
            JsonObject face = Json.obj("paperid", r.str("papertype") + "-" + r.str("paperdate"), "paperdata", r.str("paperdate"),
                    "subcount", String.valueOf(pages.size()));
            face.add("subinfo", sub);
            return Json.ok(face);
        });
        router.on("gateway/newspaper/newspapersearch_index.do", r -> {
            if (!published(r.str("paperdate"))) {
                return Json.code(1, "未找到报纸", null);
            }
            JsonArray rows = new JsonArray();
            for (JsonObject page : pages(s, r.str("papertype"))) {
                rows.add(Json.obj("isfirst", "1", "title", "第" + Json.str(page, "pagename") + "版：" + Json.str(page, "title"), "contentid", ""));
                for (JsonElement e : page.getAsJsonArray("articles")) {
                    JsonObject a = e.getAsJsonObject();
                    rows.add(Json.obj("isfirst", "0", "title", Json.str(a, "title"), "contentid", contentId(r.str("papertype"), r.str("paperdate"), page, a)));
                }
            }
            return Json.ok(rows);
        });
        // an article: its content id is paper-date-page-article
        router.on("gateway/newspaper/getNewsContentInfo_ext.do", r -> {
            String[] id = r.str("contentid").split("-");
            if (id.length != 4 || !published(id[1])) {
                return Json.code(1, "该报纸内容不存在", null);
            }
            for (JsonObject page : pages(s, id[0])) {
                if (Json.str(page, "pagename").equals(id[2])) {
                    for (JsonElement e : page.getAsJsonArray("articles")) {
                        if (Json.str(e.getAsJsonObject(), "id").equals(id[3])) {
                            return Json.ok(Json.obj("contentid", r.str("contentid"), "title", Json.str(e.getAsJsonObject(), "title"),
                                    "pagename", id[2], "paperdate", id[1]));
                        }
                    }
                }
            }
            return Json.code(1, "该报纸内容不存在", null);
        });
    }

    /** An answer for the user the request names (userId / id, else the token's); 404 when there is none. */
    private interface UserAnswer {
        Object answer(Request r, JsonObject user) throws Exception;
    }

    private static Router.Endpoint byUser(Store s, UserAnswer answer) {
        return r -> {
            synchronized (s) {
                JsonObject user = user(s, r);
                return user == null ? Json.code(404, "用户不存在", null) : answer.answer(r, user);
            }
        };
    }

    /** An answer for the live session of the request's token; rc 415 when there is none. */
    private static Router.Endpoint bySession(Store s, UserAnswer answer) {
        return r -> {
            synchronized (s) {
                JsonObject session = UserApi.session(s, r.token());
                return session == null ? Json.rc(415, "登录已失效", null) : answer.answer(r, session);
            }
        };
    }

    // ---- users

    /** The user the request names (userId / id), or the one of its token. */
    private static JsonObject user(Store s, Request r) {
        String id = r.str("userId", "id");
        return id.isEmpty() ? sessionUser(s, r) : s.find("users", "userId", id);
    }

    private static JsonObject sessionUser(Store s, Request r) {
        JsonObject session = UserApi.session(s, r.token());
        return session == null ? null : s.find("users", "userId", Json.str(session, "userId"));
    }

    /** Reporters see the buttons for "reporter", VIPs (editors) those for "editor". */
    private static boolean allowed(JsonObject user, JsonObject button) {
        for (JsonElement role : button.getAsJsonArray("roles")) {
            if ("reporter".equals(role.getAsString()) && "1".equals(Json.str(user, "reporterFlag"))
                    || "editor".equals(role.getAsString()) && "1".equals(Json.str(user, "vipFlag"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject pushSetting(Store s, String userId) {
        JsonObject setting = s.find("pushSettings", "userId", userId);
        if (setting == null) {
            String now = LocalDateTime.now().format(TIME);
            setting = Json.obj("userId", userId, "zanSet", "1", "commentSet", "1", "newsSet", "1", "createTime", now, "updateTime", now);
            s.list("pushSettings").add(setting);
        }
        return setting;
    }

    // ---- credits

    private static List<JsonObject> records(Store s, String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : s.list("scores")) {
            if (Json.str(e.getAsJsonObject(), "userId").equals(userId)) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    static int credits(Store s, String userId) {
        int sum = 0;
        for (JsonObject record : records(s, userId)) {
            sum += ("2".equals(Json.str(record, "type")) ? -1 : 1) * record.get("score").getAsInt();
        }
        return sum;
    }

    private static int experience(Store s, String userId) {
        int sum = 0;
        for (JsonObject record : records(s, userId)) {
            if (!"2".equals(Json.str(record, "type"))) {
                sum += record.get("score").getAsInt();
            }
        }
        return sum;
    }

    private static int level(int experience) {
        int level = 0;
        while (level + 1 < LEVELS.length && experience >= LEVELS[level + 1]) {
            level++;
        }
        return level;
    }

    private static List<JsonObject> tasks(Store s) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement type : s.list("tasks")) {
            type.getAsJsonObject().getAsJsonArray("tasks").forEach(t -> all.add(t.getAsJsonObject()));
        }
        return all;
    }

    private static JsonObject task(Store s, String taskId) {
        for (JsonObject task : tasks(s)) {
            if (Json.str(task, "taskId").equals(taskId)) {
                return task;
            }
        }
        throw new IllegalStateException("no task " + taskId + " in data/tasks.json");
    }

    /** What a task can give: its limit, or (none set) its score. */
    private static int total(JsonObject task) {
        int limit = task.get("limit").getAsInt();
        return limit > 0 ? limit : task.get("score").getAsInt();
    }

    /** What the user earned with a task (today only, for a daily one); 绑定手机 is done by a user who has a phone. */
    private static int earned(Store s, String userId, JsonObject task) {
        JsonObject user = s.find("users", "userId", userId);
        if ("bindPhone".equals(Json.str(task, "taskId")) && user != null && !Json.str(user, "mobile").isEmpty()) {
            return total(task);
        }
        String today = LocalDate.now().toString();
        int sum = 0;
        for (JsonObject record : records(s, userId)) {
            if (Json.str(record, "taskId").equals(Json.str(task, "taskId"))
                    && (!task.get("daily").getAsBoolean() || Json.str(record, "scoreTime").startsWith(today))) {
                sum += record.get("score").getAsInt();
            }
        }
        return sum;
    }

    private static boolean claimedToday(Store s, String userId, String taskId) {
        String today = LocalDate.now().toString();
        for (JsonObject record : records(s, userId)) {
            if (Json.str(record, "taskId").equals(taskId) && Json.str(record, "scoreTime").startsWith(today)) {
                return true;
            }
        }
        return false;
    }

    private static void earn(Store s, String userId, JsonObject task, int score) {
        s.list("scores").add(Json.obj("userId", userId, "taskId", Json.str(task, "taskId"), "des", Json.str(task, "taskName"),
                "score", score, "type", "1", "scoreTime", LocalDateTime.now().format(TIME)));
    }

    /** A one-time task's credits the first time it is done; 0 after. */
    private static int earnOnce(Store s, String userId, String taskId) {
        JsonObject task = task(s, taskId);
        if (earned(s, userId, task) > 0) {
            return 0;
        }
        earn(s, userId, task, task.get("score").getAsInt());
        return task.get("score").getAsInt();
    }

    private static List<LocalDate> signDays(Store s, String userId) {
        List<LocalDate> days = new ArrayList<>();
        for (JsonElement e : s.list("signins")) {
            if (Json.str(e.getAsJsonObject(), "userId").equals(userId)) {
                days.add(LocalDate.parse(Json.str(e.getAsJsonObject(), "day"), DAY));
            }
        }
        return days;
    }

    /** Days signed in a row up to today (or up to yesterday, while today is still open). */
    private static int streak(List<LocalDate> days) {
        LocalDate day = days.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int streak = 0;
        while (days.contains(day)) {
            streak++;
            day = day.minusDays(1);
        }
        return streak;
    }

    // ---- feedback

    private static JsonObject feedbackOut(Store s, JsonObject f) {
        JsonObject out = f.deepCopy();
        JsonObject user = s.find("users", "userId", Json.str(f, "userId"));
        boolean official = "1".equals(Json.str(f, "is_official"));
        out.addProperty("username", official ? "综览新闻" : user == null ? "" : Json.str(user, "name"));
        out.addProperty("userimg", official ? "https://img.example/img/service1.png" : user == null ? "" : Json.str(user, "headImg"));
        out.addProperty("img_flag", f.getAsJsonArray("imglist").size() > 0 ? "1" : "0");
        return out;
    }

    /** A new feedback (feedid null) or the user's reply in their thread; 4 to 500 characters. */
    private static JsonObject addFeedback(Store s, Request r, String feedid) {
        JsonObject session = UserApi.session(s, r.token());
        if (session == null) {
            return Json.rc(415, "登录已失效", null);
        }
        String content = r.str("content").trim();
        if (content.length() < 4 || content.length() > 500) {
            return Json.rc(400, "反馈内容需要4到500个字", null);
        }
        synchronized (s) {
            if (feedid != null) {
                JsonObject first = s.find("feedbacks", "content_id", feedid);
                if (first == null || !Json.str(first, "userId").equals(Json.str(session, "userId"))) {
                    return Json.rc(404, "反馈不存在", null);
                }
            }
            JsonArray images = new JsonArray();
            if (r.params.has("imglist") && r.params.get("imglist").isJsonArray()) {
                for (JsonElement img : r.params.getAsJsonArray("imglist")) {
                    images.add(Json.obj("imgurl", Json.str(img.getAsJsonObject(), "imgbase64")));
                }
            }
            JsonObject f = Json.obj("userId", Json.str(session, "userId"), "feedback_type", r.str("feedback_type").isEmpty() ? "1" : r.str("feedback_type"),
                    "content", content, "publish_time", LocalDateTime.now().format(MINUTE), "is_official", "0");
            f.add("imglist", images);
            f = s.add("feedbacks", "content_id", f);
            f.addProperty("feedid", feedid != null ? feedid : Json.str(f, "content_id"));
            JsonObject task = task(s, "feedback");
            if (feedid == null && earned(s, Json.str(session, "userId"), task) == 0) {
                earn(s, Json.str(session, "userId"), task, task.get("score").getAsInt());
            }
            return Json.rc(0, "提交成功，感谢你的反馈", Json.obj("content_id", Json.str(f, "content_id")));
        }
    }

    // ---- newspapers

    private static List<JsonObject> pages(Store s, String paperType) {
        List<JsonObject> pages = new ArrayList<>();
        for (JsonElement e : s.object("newspapers").getAsJsonArray("pages")) {
            if (Json.str(e.getAsJsonObject(), "paperType").equals(paperType.isEmpty() ? "1" : paperType)) {
                pages.add(e.getAsJsonObject());
            }
        }
        return pages;
    }

    /** A daily paper: out on every day up to today. */
    private static boolean published(String yyyymmdd) {
        try {
            return !LocalDate.parse(yyyymmdd, DAY).isAfter(LocalDate.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String contentId(String paperType, String date, JsonObject page, JsonObject article) {
        return (paperType.isEmpty() ? "1" : paperType) + "-" + date + "-" + Json.str(page, "pagename") + "-" + Json.str(article, "id");
    }

    // ---- lists

    /** The items sorted by a time field, newest first (times as text that sorts by time). */
    private static JsonArray newestFirst(JsonArray items, String timeField) {
        List<JsonElement> list = new ArrayList<>(items.asList());
        list.sort((a, b) -> Json.str(b.getAsJsonObject(), timeField).compareTo(Json.str(a.getAsJsonObject(), timeField)));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }
}
