package backend.api;

import backend.Api;
import backend.Json;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

/**
 * The daily app's local pages (com.cyvirex.daily.module_home LocalFragment, core's CityListTask): the
 * cities of the local channel, each with its districts and other sub-pages as children
 * (data/dailyLocalCities.json: one row a city or sub-page, parent_id 0 for a city), each level in
 * sort_number order. The pages' article lists are the channel lists of core's ChannelListTask
 * (nav_parameter is the channel): data/dailyLocalArticles.json joins SunnyApi's channel articles.
 */
public final class DailyLocalApi implements Api {

    @Override
    public void register(Router router) {
        Store store = router.store;
        synchronized (store) {
            store.list("sunnyChannelArticles").addAll(store.list("dailyLocalArticles"));
        }
        // CityListTask: {code, data: {areas: [city {id, name, nav_type, nav_parameter, enabled, children}]}}
        router.on("api/area/city_list", r -> {
            synchronized (store) {
                return Json.ok(Json.obj("areas", children(store.list("dailyLocalCities"), 0)));
            }
        });
    }

    /** The rows under a parent, in sort_number order, each with its own children. */
    private static JsonArray children(JsonArray all, long parent) {
        JsonArray level = new JsonArray();
        all.asList().stream()
                .filter(e -> e.getAsJsonObject().get("parent_id").getAsLong() == parent)
                .sorted(Comparator.comparingLong((JsonElement e) -> e.getAsJsonObject().get("sort_number").getAsLong()))
                .forEach(e -> {
                    JsonObject area = e.getAsJsonObject().deepCopy();
                    area.remove("parent_id");
                    area.add("children", children(all, area.get("id").getAsLong()));
                    level.add(area);
                });
        return level;
    }
}
