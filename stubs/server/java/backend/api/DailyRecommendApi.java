package backend.api;

import backend.Api;
import backend.Json;
import backend.Request;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

/**
 * The daily app's recommend pages (com.cyvirex.daily.module_home): a tag's recommend widgets day by
 * day (RecommendSummaryActivity) and the recommended columns (RecommendColumnSpecial(New)Activity).
 * Data: dailyRecommendArticles (articles carrying a recommend_widget; DetailCoreApi serves them by id
 * for ContentRecommendNewsActivity), dailyRecommendColumns (the page's links and its columns).
 */
public final class DailyRecommendApi implements Api {

    private static final int TAG_PAGE = 2;
    private static final int COLUMN_PAGE = 4;
    private static final ZoneOffset CHINA = ZoneOffset.ofHours(8);

    @Override
    public void register(Router router) {
        Store store = router.store;
        // RecommendSummaryTask (tag, start): the tag's widgets by falling sort number, after start (a sort
        // number; none: from the top), grouped by the day they came out
        router.on("api/recommend_widget/tag_list", r -> {
            String tag = r.str("tag");
            long start = parseLong(r.str("start"));
            synchronized (store) {
                JsonArray all = Json.bySortNumberDesc(Json.filter(store.list("dailyRecommendArticles"), a -> a.has("recommend_widget")
                        && Json.str(a.getAsJsonObject("recommend_widget"), "tag").equals(tag)
                        && (start <= 0 || a.get("sort_number").getAsLong() < start)));
                JsonArray page = Json.page(all, 1, r.pageSize(TAG_PAGE));
                JsonArray days = new JsonArray();
                JsonObject day = null;
                for (JsonElement e : page) {
                    String date = date(e.getAsJsonObject().get("published_at").getAsLong());
                    if (day == null || !Json.str(day, "date_str").equals(date)) {
                        day = Json.obj("date_str", date, "article_list", new JsonArray());
                        days.add(day);
                    }
                    day.getAsJsonArray("article_list").add(e.deepCopy());
                }
                return Json.ok(Json.obj("list", days, "has_more", all.size() > page.size(),
                        "tag_share_url", "https://www.newsapp.example/page/tag_share_url.html?tag=" + tag));
            }
        });
        // ColumnSpecialTask / ColumnSpecialNewTask (start): the columns by falling sort number, after start
        router.on("api/column/choice_list", r -> columns(store, r));
        router.on("api/column/choice_list_new", r -> columns(store, r));
    }

    private static JsonObject columns(Store store, Request r) {
        long start = parseLong(r.str("start"));
        synchronized (store) {
            JsonObject data = store.object("dailyRecommendColumns");
            JsonArray all = Json.bySortNumberDesc(Json.filter(data.getAsJsonArray("columns"), c -> start <= 0 || c.get("sort_number").getAsLong() < start));
            JsonArray page = Json.page(all, 1, r.pageSize(COLUMN_PAGE)).deepCopy();
            JsonObject answer = data.getAsJsonObject("page").deepCopy();
            answer.add("column_choice_list", page);
            answer.addProperty("has_more", all.size() > page.size());
            answer.addProperty("sort_number", page.size() == 0 ? 0
                    : page.get(page.size() - 1).getAsJsonObject().get("sort_number").getAsLong());
            return Json.ok(answer);
        }
    }

    /** The day an article came out, as the list heads it ("12月15日"). */
    private static String date(long millis) {
        ZonedDateTime t = Instant.ofEpochMilli(millis).atZone(CHINA);
        return t.getMonthValue() + "月" + t.getDayOfMonth() + "日";
    }

    private static long parseLong(String s) {
        try {
            return s.isEmpty() ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
