package backend.api;

import backend.Api;
import backend.Json;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


/**
 * The daily app's news feed (module_home's NewsFragment and its pages): the channels' settings
 * (data/dailyFeedChannels.json: how a list shows its blocks) and articles (data/dailyFeedArticles.json,
 * which join the channel pages of core's ChannelListTask, SunnyApi's api/article/channel_list). A
 * channel page's "channel" is its settings ({@link #channel}); its first page also carries the blocks
 * ({@link #addBlocks}): the recommendation row (the articles of channel "ID/recommend"), the quick news
 * (of "ID/quick", at the channel's quick_news_position), the hot columns and the column rows (the
 * columns of data/dailyNewsColumns.json the channel names). Here also the live list (LiveListTask: the
 * channel's lives, doc_type 8) and the special topics (SpecialListTask: the articles of channel
 * "special"), paged after the sort number "start", newest first.
 */
public final class DailyFeedApi implements Api {

    private static final int PAGE = 10;
    private static final int LIVE = 8;

    @Override
    public void register(Router router) {
        Store store = router.store;
        synchronized (store) {
            store.list("sunnyChannelArticles").addAll(store.list("dailyFeedArticles"));
        }
        router.on("api/article/live_list", r -> {
            String channel = r.str("channel_id");
            return page(store, r.str("start"), r.integer(0, "list_count"), channel,
                    a -> Json.str(a, "channel_id").equals(channel) && a.get("doc_type").getAsInt() == LIVE);
        });
        router.on("api/article/special_list", r -> page(store, r.str("start"), r.integer(0, "list_count"), "special",
                a -> Json.str(a, "channel_id").equals("special")));
    }

    private static JsonObject page(Store store, String startText, int listCount, String channel, java.util.function.Predicate<JsonObject> keep) {
        long start = startText.isEmpty() ? Long.MAX_VALUE : Long.parseLong(startText.trim());
        int count = listCount > 0 ? listCount : PAGE;
        synchronized (store) {
            JsonArray after = Json.filter(Json.bySortNumberDesc(Json.filter(store.list("dailyFeedArticles"), keep)),
                    a -> a.get("sort_number").getAsLong() < start);
            JsonArray page = Json.page(after, 1, count);
            JsonObject data = new JsonObject();
            data.add("channel", channel(store, channel));
            data.addProperty("has_more", after.size() > page.size());
            data.add("article_list", page);
            return Json.ok(data);
        }
    }

    /** A channel's settings as a list reads them ({"id": id} for a channel that has none). */
    public static JsonObject channel(Store store, String id) {
        synchronized (store) {
            JsonObject found = store.find("dailyFeedChannels", "id", id);
            JsonObject channel = found == null ? Json.obj("id", id) : found.deepCopy();
            channel.remove("quick_news_position");
            channel.remove("hot_columns");
            channel.remove("column_widgets");
            return channel;
        }
    }

    /** The blocks of a channel's first page, into its answer (data). */
    public static void addBlocks(Store store, String id, JsonObject data) {
        synchronized (store) {
            JsonObject channel = store.find("dailyFeedChannels", "id", id);
            if (channel == null) {
                return;
            }
            JsonArray articles = store.list("dailyFeedArticles");
            data.add("recommend_list", Json.bySortNumberDesc(Json.filter(articles, a -> Json.str(a, "channel_id").equals(id + "/recommend"))));
            JsonArray quick = Json.bySortNumberDesc(Json.filter(articles, a -> Json.str(a, "channel_id").equals(id + "/quick")));
            if (quick.size() > 0) {
                data.add("quick_news_recomend", Json.obj("insertPosition", channel.get("quick_news_position").getAsInt(), "articles", quick));
            }
            if (channel.has("hot_columns")) {
                data.add("hot_columns", columns(store, channel.getAsJsonArray("hot_columns")));
            }
            if (channel.has("column_widgets")) {
                JsonArray widgets = new JsonArray();
                for (JsonElement w : channel.getAsJsonArray("column_widgets")) {
                    JsonObject widget = w.getAsJsonObject();
                    widgets.add(Json.obj("title", Json.str(widget, "title"), "columns", columns(store, widget.getAsJsonArray("columns"))));
                }
                data.add("column_widget", widgets);
            }
        }
    }

    private static JsonArray columns(Store store, JsonArray ids) {
        JsonArray columns = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject column = store.find("dailyNewsColumns", "id", id.getAsString());
            if (column != null) {
                columns.add(column);
            }
        }
        return columns;
    }
}
