package backend.api;

import backend.Api;
import backend.Json;
import backend.Request;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;

/**
 * The daily app's news jobs (com.cyvirex.daily.module_news, module_launcher, module.youzan): the
 * 24-hour ranking, keyword search (articles and columns) with column subscription, the splash's start
 * pages and resources, and the Youzan shop's home page. Data: dailyNewsArticles, dailyNewsColumns,
 * dailyStartPages, dailyResource, creditGoods.
 */
public final class DailyNewsApi implements Api {

    private static final long DAY = 24L * 3600 * 1000;
    private static final int SEARCH_PAGE = 10;

    @Override
    public void register(Router router) {
        Store store = router.store;
        // RankTask (rank_type, size): "24h" ranks the articles of the day before the newest one by reads
        router.on("api/rank/list", r -> {
            if (!"24h".equals(r.str("rank_type"))) {
                return Json.code(400, "未知的排行", null);
            }
            synchronized (store) {
                JsonArray all = store.list("dailyNewsArticles");
                long newest = 0;
                for (JsonElement a : all) {
                    newest = Math.max(newest, a.getAsJsonObject().get("published_at").getAsLong());
                }
                long from = newest - DAY;
                JsonArray day = Json.filter(all, a -> a.get("published_at").getAsLong() > from);
                day.asList().sort(Comparator.comparingLong((JsonElement a) -> a.getAsJsonObject().get("read_count").getAsLong()).reversed());
                JsonArray ranked = Json.page(day, 1, r.pageSize(20));
                return Json.ok(Json.obj("title", "24小时最热", "update_time", newest, "article_list", ranked));
            }
        });
        // SearchArticleTask (keyword, search_type, sort_by, size, start): the articles whose title has the
        // keyword, newest first, older than start (a time stamp); the columns of that search type whose name
        // or description has it, from offset start
        router.on("api/search/list", r -> {
            String keyword = r.str("keyword").trim();
            if (keyword.isEmpty()) {
                return Json.code(400, "请输入搜索内容", null);
            }
            String type = r.str("search_type");
            long start = parseLong(r.str("start"));
            int size = r.pageSize(SEARCH_PAGE);
            String user = user(r);
            synchronized (store) {
                JsonArray articles = Json.filter(store.list("dailyNewsArticles"), a -> Json.str(a, "list_title").contains(keyword)
                        && (start <= 0 || a.get("published_at").getAsLong() < start));
                articles.asList().sort(Comparator.comparingLong((JsonElement a) -> a.getAsJsonObject().get("published_at").getAsLong()).reversed());
                JsonArray articlePage = Json.page(articles, 1, size);
                long stamp = articlePage.size() == 0 ? 0
                        : articlePage.get(articlePage.size() - 1).getAsJsonObject().get("published_at").getAsLong();

                JsonArray columns = Json.filter(store.list("dailyNewsColumns"), c -> Json.str(c, "search_type").equals(type)
                        && (Json.str(c, "name").contains(keyword) || Json.str(c, "description").contains(keyword)));
                int offset = (int) Math.min(Math.max(start, 0), columns.size());
                JsonArray columnPage = new JsonArray();
                for (int i = offset; i < columns.size() && i < offset + size; i++) {
                    JsonObject c = columns.get(i).getAsJsonObject().deepCopy();
                    c.addProperty("subscribed", subscribed(store, user, Json.str(c, "id")));
                    columnPage.add(c);
                }
                boolean more = articles.size() > articlePage.size() || columns.size() > offset + columnPage.size();
                return Json.ok(Json.obj("article_list", articlePage, "columns", columnPage, "time_stamp", stamp, "has_more", more));
            }
        });
        // SubscriptionFragment (column_id, do_subscribe): the reader's subscription of a column
        router.on("api/column/subscribe_action", r -> {
            String id = r.str("column_id");
            boolean subscribe = "true".equals(r.str("do_subscribe"));
            String user = user(r);
            synchronized (store) {
                JsonObject column = store.find("dailyNewsColumns", "id", id);
                if (column == null) {
                    return Json.code(404, "栏目不存在", null);
                }
                JsonArray subs = store.list("dailyColumnSubscriptions");
                JsonObject mine = null;
                for (JsonElement s : subs) {
                    JsonObject o = s.getAsJsonObject();
                    if (Json.str(o, "user").equals(user) && Json.str(o, "column_id").equals(id)) {
                        mine = o;
                    }
                }
                if (subscribe && mine == null) {
                    subs.add(Json.obj("user", user, "column_id", id));
                } else if (!subscribe && mine != null) {
                    subs.remove(mine);
                }
                JsonObject answer = column.deepCopy();
                answer.addProperty("subscribed", subscribe);
                return Json.ok(answer);
            }
        });
        // SplashRepo: the start pages that are online, in their order
        router.on("api/app_start_page/list", r -> {
            synchronized (store) {
                JsonArray online = Json.filter(store.list("dailyStartPages"), p -> p.get("online").getAsBoolean());
                return Json.ok(Json.obj("app_start_page_list", online));
            }
        });
        // SplashRepo: the app's resources (theme, features)
        router.on("api/resource", r -> {
            synchronized (store) {
                return Json.ok(store.object("dailyResource").deepCopy());
            }
        });
        // YouZanFragment: the shop's home page (kdt_id: the shop), its goods
        router.on("wscshop/showcase/homepage", r -> {
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>有赞商城</title></head><body>")
                    .append("<h1>有赞商城 ").append(escape(r.str("kdt_id"))).append("</h1><ul>");
            synchronized (store) {
                for (JsonElement g : store.list("creditGoods")) {
                    JsonObject o = g.getAsJsonObject();
                    html.append("<li>").append(escape(Json.str(o, "goodsName"))).append(" ￥").append(escape(Json.str(o, "goodsValue"))).append("</li>");
                }
            }
            return html.append("</ul></body></html>").toString();
        });
    }

    /** Whose subscriptions: the session the app sent, else the device's own ("guest"). */
    private static String user(Request r) {
        String token = r.token();
        return token.isEmpty() ? "guest" : token;
    }

    private static boolean subscribed(Store store, String user, String columnId) {
        for (JsonElement s : store.list("dailyColumnSubscriptions")) {
            JsonObject o = s.getAsJsonObject();
            if (Json.str(o, "user").equals(user) && Json.str(o, "column_id").equals(columnId)) {
                return true;
            }
        }
        return false;
    }

    private static long parseLong(String s) {
        try {
            return s.isEmpty() ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
