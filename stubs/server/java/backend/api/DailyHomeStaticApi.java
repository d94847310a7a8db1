package backend.api;

import backend.Api;
import backend.Json;
import backend.Router;

import com.google.gson.JsonArray;

/**
 * The daily app's static JSON server (cms.app.example, StaticJsonRepo): the home's channels,
 * newdata/app_nav/list/list.json (data/dailyHomeChannels.json), and the first page of a channel's articles, newdata/article/channel_list/{channelId}/list_1.json, from data/dailyHomeArticles.json (their
 * channel_id), newest sort_number first.
 */
public final class DailyHomeStaticApi implements Api {

    @Override
    public String host() {
        return "cms.app.example";
    }

    @Override
    public void register(Router router) {
        router.on("newdata/app_nav/list/list.json", r -> Json.ok(Json.obj("nav", router.store.list("dailyHomeChannels"), "nav_version", 1)));
        router.on("list_1.json", r -> {
            String[] parts = r.path.split("/");
            String channelId = parts.length >= 2 ? parts[parts.length - 2] : "";
            JsonArray articles = Json.filter(router.store.list("dailyHomeArticles"), a -> Json.str(a, "channel_id").equals(channelId));
            if (!r.path.contains("/article/channel_list/") || articles.size() == 0) {
                return Json.code(404, "频道不存在", null);
            }
            return Json.ok(Json.obj("channel", DailyFeedApi.channel(router.store, channelId), "article_list", articles, "has_more", false));
        });
    }
}
