package backend.api;

import backend.Api;
import backend.Json;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * The daily app's Hebei column page (com.cyvirex.daily.module_home ColumnFragment,
 * SubscribeModel): the first page of the subscriptions. A reader who subscribes to columns
 * (data/dailyColumnSubscriptions.json, written by api/column/subscribe_action) gets the articles of
 * those columns (data/dailyHebeiColumnArticles.json: a column's article ids in
 * data/dailyNewsArticles.json), newest first; one who subscribes to none gets the columns of
 * data/dailyNewsColumns.json to subscribe to.
 */
public final class DailyHebeiApi implements Api {

    private static final int PAGE = 20;

    @Override
    public void register(Router router) {
        Store store = router.store;
        router.on("api/subscription/first_page", r -> {
            String user = r.token().isEmpty() ? "guest" : r.token();
            synchronized (store) {
                Set<String> mine = new HashSet<>();
                for (JsonElement s : store.list("dailyColumnSubscriptions")) {
                    JsonObject o = s.getAsJsonObject();
                    if (Json.str(o, "user").equals(user)) {
                        mine.add(Json.str(o, "column_id"));
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("has_subscribe", !mine.isEmpty());
                if (!mine.isEmpty()) {
                    Set<String> ids = new HashSet<>();
                    for (JsonElement c : store.list("dailyHebeiColumnArticles")) {
                        JsonObject o = c.getAsJsonObject();
                        if (mine.contains(Json.str(o, "column_id"))) {
                            for (JsonElement id : o.getAsJsonArray("articles")) {
                                ids.add(id.getAsString());
                            }
                        }
                    }
                    JsonArray articles = Json.filter(store.list("dailyNewsArticles"), a -> ids.contains(Json.str(a, "id")));
                    articles.asList().sort(Comparator.comparingLong((JsonElement a) -> a.getAsJsonObject().get("published_at").getAsLong()).reversed());
                    data.add("article_list", Json.page(articles, 1, PAGE));
                } else {
                    JsonArray columns = new JsonArray();
                    for (JsonElement c : store.list("dailyNewsColumns")) {
                        JsonObject o = c.getAsJsonObject().deepCopy();
                        o.addProperty("subscribed", false);
                        columns.add(o);
                    }
                    data.add("recommend_list", columns);
                }
                return Json.ok(data);
            }
        });
    }
}
