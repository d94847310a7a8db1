package backend.api;

import backend.Api;
import backend.Json;
import backend.Request;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * The daily app's user centre (com.cyvirex.daily.module_usercenter): the signed-in user's account and
 * settings, taken from the session that UserApi's SMS login made (the X-SESSION-ID header) with the user
 * of data/users.json and the user centre's fields of data/dailyAccounts.json; the centre's
 * configuration and red-packet tasks (data/dailyUserCenter.json); and the internal-reference news
 * (内参): its channel tree (data/neicanChannels.json), articles (data/neicanArticles.json), search and
 * read log. The articles also join the channel pages that core's ChannelListTask reads (SunnyApi's
 * api/article/channel_list), where the internal-news list screens page them.
 */
public final class DailyUserApi implements Api {

    private static final int SECTION_ARTICLES = 3;

    @Override
    public void register(Router router) {
        Store store = router.store;
        synchronized (store) {
            store.list("sunnyChannelArticles").addAll(store.list("neicanArticles"));
        }
        // HomeModel.loadUserCenter: the signed-in user's data ({} for a visitor)
        router.on("api/user_center/home", r -> {
            synchronized (store) {
                JsonObject centre = store.object("dailyUserCenter");
                JsonObject data = new JsonObject();
                JsonObject account = account(store, r);
                if (account != null) {
                    data.add("account", account);
                    data.add("app_feature", centre.get("app_feature"));
                    JsonArray recommend = Json.page(Json.bySortNumberDesc(Json.filter(store.list("neicanArticles"), a -> true)), 1, SECTION_ARTICLES);
                    data.add("personal_recommend_list", recommend);
                } else {
                    data.add("app_feature", Json.obj("grggw", false));
                }
                return Json.ok(data);
            }
        });
        // HomeModel.loadConfig
        router.on("api/user_center/config", r -> Json.ok(Json.obj("invite_repacket", store.object("dailyUserCenter").get("invite_repacket"))));
        // SecondarySettingFragment.loadPushSettings: the user's switches (a visitor's are all on)
        router.on("api/account/push_setting", r -> {
            synchronized (store) {
                JsonObject user = dailyAccount(store, r);
                JsonObject setting = user != null ? user.getAsJsonObject("push_setting")
                        : Json.obj("daily_hotspot_flag", 1, "local_news_flag", 1, "activity_messages_flag", 1);
                return Json.ok(Json.obj("setting", setting, "tjlm", store.object("dailyUserCenter").get("tjlm")));
            }
        });
        // SecondarySettingFragment.savePushSettings: 1 = on, 0 = off
        router.on("api/account/update_push_setting", r -> {
            synchronized (store) {
                JsonObject user = dailyAccount(store, r);
                if (user == null) {
                    return Json.code(401, "请先登录", null);
                }
                JsonObject setting = user.getAsJsonObject("push_setting");
                setting.addProperty("daily_hotspot_flag", flag(r, "daily_hotspot"));
                setting.addProperty("local_news_flag", flag(r, "local_news"));
                setting.addProperty("activity_messages_flag", flag(r, "activity_messages"));
                return Json.ok(null);
            }
        });
        // UpdateRecommendSwitchTask: "1" or "0"
        router.on("api/account/update_recommend_switch", r -> {
            String value = r.str("recommend_switch");
            if (!value.equals("0") && !value.equals("1")) {
                return Json.code(400, "参数错误", null);
            }
            synchronized (store) {
                JsonObject user = dailyAccount(store, r);
                if (user == null) {
                    return Json.code(401, "请先登录", null);
                }
                user.addProperty("recommend_switch", value);
                return Json.ok(null);
            }
        });
        // SecondarySettingFragment.logout2: the session ends; a visitor's session takes its place
        router.on("api/account/log_out", r -> {
            synchronized (store) {
                JsonObject session = UserApi.session(store, r.header("X-SESSION-ID"));
                if (session == null) {
                    return Json.code(401, "未登录", null);
                }
                store.list("sessions").remove(session);
                String id = UUID.randomUUID().toString().replace("-", "");
                return Json.ok(Json.obj("session", Json.obj("id", id, "anonymous", true),
                        "account", Json.obj("id", "")));
            }
        });
        // ClaimRedPacketTask: the task of the scene is taken (status 30, "go and do it")
        router.on("api/red_packet/claim", r -> {
            synchronized (store) {
                if (dailyAccount(store, r) == null) {
                    return Json.code(401, "请先登录", null);
                }
                JsonObject task = find(store.object("dailyUserCenter").getAsJsonArray("red_packet_tasks"),
                        "red_packet_scene_id", r.str("red_packet_scene_id"));
                if (task == null) {
                    return Json.code(404, "任务不存在", null);
                }
                return Json.ok(Json.obj("task", Json.obj("packet_status", 30, "scheme", Json.str(task, "scheme"),
                        "button_name", Json.str(task, "button_name"), "target_num", task.get("target_num").getAsInt(),
                        "finish_num", 0)));
            }
        });
        // RedPacketActivity.claimRedPacket: the reward of a finished task, once
        router.on("api/red_packet/receive", r -> {
            synchronized (store) {
                JsonObject user = dailyAccount(store, r);
                if (user == null) {
                    return Json.code(401, "请先登录", null);
                }
                JsonObject packet = find(store.object("dailyUserCenter").getAsJsonArray("red_packets"), "id", r.str("red_packet_id"));
                if (packet == null) {
                    return Json.code(404, "红包不存在", null);
                }
                JsonArray received = store.list("dailyReceivedPackets");
                for (JsonElement e : received) {
                    JsonObject o = e.getAsJsonObject();
                    if (Json.str(o, "userId").equals(Json.str(user, "userId")) && Json.str(o, "id").equals(Json.str(packet, "id"))) {
                        return Json.code(409, "奖励已领取", null);
                    }
                }
                received.add(Json.obj("userId", Json.str(user, "userId"), "id", Json.str(packet, "id")));
                return Json.ok(Json.GSON.toJsonTree("已领取" + Json.str(packet, "name") + "奖励 " + Json.str(packet, "amount") + " 元"));
            }
        });
        // InternalNewsRepo.getInternalNewsList: the channels of the category, each section with its newest articles
        router.on("api/channel/list_by_category", r -> {
            int category = r.integer(-1, "category_id");
            synchronized (store) {
                JsonArray channels = new JsonArray();
                for (JsonObject channel : Json.filter(store.list("neicanChannels"), c -> c.get("category_id").getAsInt() == category).asList()
                        .stream().map(JsonElement::getAsJsonObject).toList()) {
                    JsonObject copy = channel.deepCopy();
                    for (JsonElement child : copy.getAsJsonArray("children")) {
                        String id = Json.str(child.getAsJsonObject(), "id");
                        child.getAsJsonObject().add("article_list", Json.page(Json.bySortNumberDesc(Json.filter(store.list("neicanArticles"),
                                a -> Json.str(a, "channel_id").equals(id))), 1, SECTION_ARTICLES));
                    }
                    channels.add(copy);
                }
                return Json.ok(Json.obj("channel_list", channels));
            }
        });
        // InternalNewsRepo.searchInternalNews: titles or summaries holding the keyword, newest first,
        // after the sort number "from" (0: from the start), "size" of them
        router.on("api/article/search_financial", r -> {
            String keyword = r.str("keyword").trim();
            long from = Long.parseLong(r.str("from").isEmpty() ? "0" : r.str("from"));
            int size = r.integer(20, "size");
            if (keyword.isEmpty()) {
                return Json.code(400, "请输入关键词", null);
            }
            synchronized (store) {
                JsonArray found = Json.bySortNumberDesc(Json.filter(store.list("neicanArticles"), a ->
                        (Json.str(a, "list_title").contains(keyword) || Json.str(a, "summary").contains(keyword))
                                && (from <= 0 || a.get("sort_number").getAsLong() < from)));
                JsonArray page = Json.page(found, 1, size);
                return Json.ok(Json.obj("article_list", page, "has_more", found.size() > page.size()));
            }
        });
        // InternalNewsRepo.financialReadLog: one read of an article, counted
        router.on("api/channel/financial_read_log", r -> {
            synchronized (store) {
                JsonObject article = find(store.list("neicanArticles"), "id", r.str("article_id"));
                if (article == null) {
                    return Json.code(404, "文章不存在", null);
                }
                int reads = article.has("read_count") ? article.get("read_count").getAsInt() + 1 : 1;
                article.addProperty("read_count", reads);
                return Json.ok(Json.GSON.toJsonTree(String.valueOf(reads)));
            }
        });
    }

    /** The user centre's fields of the session's user, or null for a visitor. */
    private static JsonObject dailyAccount(Store store, Request r) {
        JsonObject session = UserApi.session(store, r.header("X-SESSION-ID"));
        return session == null ? null : store.find("dailyAccounts", "userId", Json.str(session, "userId"));
    }

    /** The account (AccountBean) of the session's user, or null for a visitor. */
    private static JsonObject account(Store store, Request r) {
        JsonObject session = UserApi.session(store, r.header("X-SESSION-ID"));
        if (session == null) {
            return null;
        }
        JsonObject user = store.find("users", "userId", Json.str(session, "userId"));
        if (user == null) {
            return null;
        }
        JsonObject daily = store.find("dailyAccounts", "userId", Json.str(user, "userId"));
        JsonObject account = Json.obj("id", Json.str(user, "userId"), "nick_name", Json.str(user, "name"),
                "image_url", Json.str(user, "headImg"), "phone_number", Json.str(user, "mobile"),
                "mobile", Json.str(user, "mobile"));
        if (daily != null) {
            account.addProperty("ref_code", Json.str(daily, "ref_code"));
            account.addProperty("total_score", daily.get("total_score").getAsInt());
            account.addProperty("privilege_names", Json.str(daily, "privilege_names"));
        }
        return account;
    }

    private static int flag(Request r, String name) {
        return r.str(name).equals("1") ? 1 : 0;
    }

    private static JsonObject find(JsonArray all, String field, String value) {
        for (JsonElement e : all) {
            if (Json.str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
