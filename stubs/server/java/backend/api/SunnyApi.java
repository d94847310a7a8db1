package backend.api;

import backend.Api;
import backend.Json;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The politics screens of module_sunny_manager: the channel pages they show (core's ChannelListTask,
 * data/sunnyChannelArticles.json: the articles of each channel, the banner channel's with "focus"
 * also in its focus list; the home's 阳光问政 channel "sunny" pages data/dailyHomeArticles.json), the
 * departments' names (data/sunnyDepartments.json) and the dashboard's figures, counted over the public messages of the politics board (data/sunMessages.json,
 * sunTypes.json, sunRegions.json, which MediaApi serves). Messages, regions and replies themselves
 * are MediaApi's endpoints, and its answer form and public messages serve here too.
 */
public final class SunnyApi implements Api {

    private static final int PAGE = 10;
    private static final int HOT_TOPICS = 10;

    @Override
    public void register(Router router) {
        Store store = router.store;
        synchronized (store) {
            store.list("sunnyChannelArticles").addAll(store.list("dailyHomeArticles"));
        }
        // ChannelListTask (channel_id, start = the sort number to continue after, list_count): {code, data}; a
        // channel also holds its sub-channels' articles ("local" those of "local_34", "local_3401", ...)
        router.on("api/article/channel_list", r -> {
            String channel = r.str("channel_id");
            long start = number(r.str("start"), Long.MAX_VALUE);
            int count = r.integer(0, "list_count") > 0 ? r.integer(0, "list_count") : PAGE;
            synchronized (store) {
                JsonArray all = sortedDesc(Json.filter(store.list("sunnyChannelArticles"),
                        a -> Json.str(a, "channel_id").equals(channel) || Json.str(a, "channel_id").startsWith(channel + "_")), "sort_number");
                JsonArray after = Json.filter(all, a -> a.get("sort_number").getAsLong() < start);
                JsonArray page = Json.page(after, 1, count);
                JsonObject data = new JsonObject();
                data.add("channel", DailyFeedApi.channel(store, channel));
                data.addProperty("has_more", after.size() > page.size());
                data.add("article_list", page);
                // the focus pictures come with a channel's first page only
                data.add("focus_list", start == Long.MAX_VALUE ? Json.filter(all, a -> a.has("focus") && a.get("focus").getAsBoolean()) : new JsonArray());
                if (start == Long.MAX_VALUE) {
                    DailyFeedApi.addBlocks(store, channel, data);
                }
                return Json.ok(data);
            }
        });
        // SunDeptViewModel.loadDept: the departments' names, a plain JSON list of strings
        router.on("H5/css/dep_list.json", r -> store.list("sunnyDepartments"));
        // SunDataActivity's pie: public messages per type
        router.on("api/system/homePage/getTopNavStatistics", r -> {
            synchronized (store) {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (JsonElement t : store.list("sunTypes")) {
                    counts.put(Json.str(t.getAsJsonObject(), "dicCode"), 0);
                }
                for (JsonElement e : MediaApi.open(store)) {
                    counts.merge(Json.str(e.getAsJsonObject(), "dicCode"), 1, Integer::sum);
                }
                JsonArray figures = new JsonArray();
                for (JsonElement t : store.list("sunTypes")) {
                    JsonObject type = t.getAsJsonObject();
                    figures.add(figure(Json.str(type, "showName"), counts.get(Json.str(type, "dicCode"))));
                }
                return zl(figures);
            }
        });
        // SunDataActivity's list: the most viewed public messages, most views first
        router.on("api/system/homePage/getHotTopicStatistics", r -> {
            synchronized (store) {
                JsonArray hot = new JsonArray();
                for (JsonElement e : Json.page(sortedDesc(MediaApi.open(store), "hitCount"), 1, HOT_TOPICS)) {
                    JsonObject m = e.getAsJsonObject();
                    hot.add(figure(Json.str(m, "msgTitle"), m.get("hitCount").getAsInt()));
                }
                return zl(hot);
            }
        });
        // SunDataActivity's bars: public messages per city
        router.on("api/system/homePage/getRegionalActiveStatistics", r -> {
            synchronized (store) {
                JsonArray figures = new JsonArray();
                for (JsonElement c : store.list("sunRegions")) {
                    String code = Json.str(c.getAsJsonObject(), "regionCode");
                    figures.add(figure(Json.str(c.getAsJsonObject(), "regionName"),
                            Json.filter(MediaApi.open(store), m -> Json.str(m, "cityCode").equals(code)).size()));
                }
                return zl(figures);
            }
        });
        // SunSearchActivity (YGLZRepo.getMessageList): public messages whose title or text holds the keywords,
        // newest first; without keywords, the public messages that carry a video
        router.on("api/system/cptMessage/getVideoMessageList", r -> {
            String keywords = r.str("keywords").trim();
            synchronized (store) {
                JsonArray found = Json.filter(MediaApi.open(store), m -> keywords.isEmpty()
                        ? m.getAsJsonArray("videoList").size() > 0
                        : Json.str(m, "msgTitle").contains(keywords) || Json.str(m, "msgContent").contains(keywords));
                JsonArray newest = new JsonArray();
                found.asList().stream().sorted(Comparator.comparing((JsonElement e) -> Json.str(e.getAsJsonObject(), "addDate")).reversed())
                        .forEach(newest::add);
                return zl(Json.page(newest, r.page(), r.pageSize(PAGE)));
            }
        });
        // SunDeptFragment: the messages and the answered ones of a city or county (cityCode names either)
        router.on("api/system/acceptStatic/getAllMessageCollect", r -> {
            String code = r.str("cityCode");
            if (code.isEmpty()) {
                return MediaApi.zl(400, "请选择地区", null);
            }
            synchronized (store) {
                JsonArray here = Json.filter(MediaApi.open(store), m -> Json.str(m, "cityCode").equals(code) || Json.str(m, "countyCode").equals(code));
                int replied = Json.filter(here, m -> m.getAsJsonArray("deptReplyList").size() > 0).size();
                return zl(Json.obj("regionCode", code, "messageList", here.size(), "replyList", replied));
            }
        });
    }

    private static JsonObject figure(String name, Integer num) {
        return Json.obj("name", name, "num", num == null ? 0 : num);
    }

    private static JsonArray sortedDesc(JsonArray list, String field) {
        JsonArray out = new JsonArray();
        list.asList().stream().sorted(Comparator.comparingLong((JsonElement e) -> e.getAsJsonObject().get(field).getAsLong()).reversed())
                .forEach(out::add);
        return out;
    }

    private static long number(String text, long def) {
        try {
            return text.isEmpty() ? def : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonObject zl(JsonElement data) {
        return MediaApi.zl(200, "success", data);
    }
}
