package backend.api;

import backend.Api;
import backend.Json;
import backend.Request;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Journalists (data/journalists.json): the units they work for, the featured ("5") and local ("4")
 * lists of a unit, a unit's reporters by city, the reporters a tip can be sent to, and the news
 * search the app shares with the journalist searches (search_news_plus.do: news, subscription
 * channels and reporters whose name holds the keyword).
 */
public final class JournalistApi implements Api {

    @Override
    public void register(Router router) {
        Store store = router.store;
        // NewActiveJournalistActivity, NewLocalJournalistActivity, SelectPostJournalistActivity: the units as tabs
        router.on("getRelatedActiveReporterList.do", r -> {
            Map<String, JsonObject> units = new LinkedHashMap<>();
            for (JsonElement e : reporters(store, r.str("type"))) {
                JsonObject j = e.getAsJsonObject();
                units.putIfAbsent(Json.str(j, "unitId"), Json.obj("unitId", Json.str(j, "unitId"), "unit", Json.str(j, "unit")));
            }
            JsonArray list = new JsonArray();
            units.values().forEach(list::add);
            return Json.rc(Json.obj("unitList", list));
        });
        // ActiveJournalistFragment: one page of a unit's reporters of the type
        router.on("getRelatedActiveReporter.do", r -> Json.rc(Json.obj("contentlist",
                Json.page(Json.filter(reporters(store, r.str("type")), j -> Json.str(j, "unitId").equals(r.str("unitId"))),
                        r.page(), r.pageSize(15)))));
        // NewLocalJournalistFragment: a unit's reporters, grouped by city, the asked city first
        router.on("reporterChannelDetailList.do", r -> {
            JsonArray inUnit = Json.filter(store.list("journalists"), j -> r.str("unitId").isEmpty() || Json.str(j, "unitId").equals(r.str("unitId")));
            Map<String, JsonArray> byCity = new LinkedHashMap<>();
            byCity.put(r.str("cityId"), new JsonArray());
            Map<String, String> names = new LinkedHashMap<>();
            for (JsonElement e : inUnit) {
                JsonObject j = e.getAsJsonObject();
                byCity.computeIfAbsent(Json.str(j, "cityId"), c -> new JsonArray()).add(j);
                names.put(Json.str(j, "cityId"), Json.str(j, "cityName"));
            }
            JsonArray channels = new JsonArray();
            byCity.forEach((city, list) -> {
                if (list.size() > 0) {
                    channels.add(Json.obj("cityName", names.get(city), "reporterList", Json.page(list, r.page(), r.pageSize(15))));
                }
            });
            return Json.rc(channels);
        });
        // SelectPostJournalistFragment: reporters of a unit (and city) whose name holds the keyword
        router.on("getReportListByParams.do", r -> Json.rc(Json.page(Json.filter(store.list("journalists"), j ->
                (r.str("unitId").isEmpty() || Json.str(j, "unitId").equals(r.str("unitId")))
                        && (r.str("cityId").isEmpty() || Json.str(j, "cityId").equals(r.str("cityId")))
                        && Json.str(j, "reporterName").contains(r.str("reporterName"))), r.page(), r.pageSize(15))));
        // ActiveJournalistActivity: one page of the reporters of a category, and the categories
        router.on("getTodayActiveReporter.do", r -> {
            JsonArray types = new JsonArray();
            types.add(Json.obj("categoryId", "1", "categoryName", "文字记者"));
            types.add(Json.obj("categoryId", "2", "categoryName", "视频记者"));
            JsonArray ofType = Json.filter(store.list("journalists"), j -> r.str("reporterType").isEmpty() || Json.str(j, "reporterType").equals(r.str("reporterType")));
            return Json.rc(Json.obj("contentlist", Json.page(ofType, r.page(), r.pageSize(15)), "reporterTypeList", types));
        });
        // GoodNewsActivity, NewLocalJournalistActivity: the replies of reporters that readers commended (data/commended.json)
        router.on("listAllFavorableReply.do", r -> {
            JsonArray all = store.list("commended");
            return Json.rc(Json.obj("totalCount", all.size(), "records", Json.page(all, r.page(), r.pageSize(10))));
        });
        // JournalistEnterActivity: the reporter types and units to choose from, with the reader's own application if any
        router.on("toApplyReporter.do", r -> {
            JsonObject data = new JsonObject();
            JsonObject user = DetailApi.user(store, r);
            JsonObject saved = user == null ? null : application(store, user, r);
            if (saved != null) {
                data = saved.deepCopy();
            }
            JsonArray types = new JsonArray();
            types.add(Json.obj("id", "1", "lable", "文字记者"));
            types.add(Json.obj("id", "2", "lable", "视频记者"));
            Map<String, JsonObject> units = new LinkedHashMap<>();
            for (JsonElement e : store.list("journalists")) {
                JsonObject j = e.getAsJsonObject();
                units.putIfAbsent(Json.str(j, "unitId"), Json.obj("unit_id", Json.str(j, "unitId"), "unit", Json.str(j, "unit")));
            }
            JsonArray category = new JsonArray();
            units.values().forEach(category::add);
            data.add("reporterTypes", types);
            data.add("category", category);
            return Json.rc(data);
        });
        // JournalistEnterActivity, the onboarding form's second step: a reader applies (or changes the application of
        // the type: 1 reporter, 2 纵览问政 or expert) with the picked paper or category (reporter_model) and the labels
        router.on("ApplyReporter.do", r -> {
            JsonObject user = DetailApi.user(store, r);
            if (user == null) {
                return Json.rc(401, "请先登录", null);
            }
            if (r.str("reporterName").trim().isEmpty() || !r.str("mobile").matches("1\\d{10}")) {
                return Json.rc(301, "请填写姓名和正确的手机号", null);
            }
            synchronized (store) {
                JsonObject saved = application(store, user, r);
                if (saved == null) {
                    saved = Json.obj("userId", Json.str(user, "userId"), "type", type(r));
                    store.list("applications").add(saved);
                }
                for (String field : new String[]{"reporterName", "mobile", "unit", "reporterType", "city", "signature", "selfIntrduction", "headImg", "reporterCard", "bgImg"}) {
                    saved.addProperty(field, r.str(field));
                }
                saved.addProperty("reporterUnitId", r.str("reporter_model"));
                for (String field : new String[]{"lableList", "lableIdList"}) {
                    if (r.params.has(field)) {
                        saved.add(field, r.params.get(field).deepCopy());
                    }
                }
                saved.addProperty("status", "0");
            }
            return Json.rc(null);
        });
        // the app's search: news titles, subscription channels and reporters (type 4 local, 5 featured) holding the keyword
        router.on("search_news_plus.do", r -> {
            String keyword = r.str("keyword", "keyWord").trim();
            if (keyword.isEmpty()) {
                return Json.rc(301, "keyword needed", null);
            }
            String type = r.str("type");
            JsonArray news = Json.page(Json.filter(store.list("articles"), a -> Json.str(a, "conenttitle").contains(keyword)), r.page(), r.pageSize(20));
            // type 2: the subscription accounts (HomeNewsApi)
            JsonArray channels = HomeNewsApi.accountsMatching(store, keyword);
            JsonArray found = Json.filter(type.equals("4") || type.equals("5") ? reporters(store, type) : store.list("journalists"),
                    j -> Json.str(j, "reporterName").contains(keyword) || Json.str(j, "unit").contains(keyword));
            // type 6 columns and type 7 information posts (SearchResultActivity, SearchColumnsActivity) come from HomeNewsApi's lists
            // the search's lists show the reply ratio as a percent ("96"), the directory's as the stored fraction ("0.96")
            JsonArray reporters = new JsonArray();
            for (JsonElement e : Json.page(found, r.page(), r.pageSize(20))) {
                JsonObject j = e.getAsJsonObject().deepCopy();
                j.addProperty("replyRatio", String.valueOf(Math.round(100 * Double.parseDouble(Json.str(j, "replyRatio")))));
                reporters.add(j);
            }
            return Json.rc(Json.obj("newslist", HomeNewsApi.asSearchNews(news), "channellist", channels, "reporterlist", reporters,
                    "columnList", HomeNewsApi.columnsMatching(store, keyword),
                    "intelligenceList", Json.filter(store.list("intelPosts"), p -> Json.str(p, "content").contains(keyword))));
        });
    }

    /** The reader's application of the asked type. */
    private static JsonObject application(Store store, JsonObject user, Request r) {
        String type = type(r);
        synchronized (store) {
            JsonArray mine = Json.filter(store.list("applications"), a -> Json.str(a, "userId").equals(Json.str(user, "userId")) && Json.str(a, "type").equals(type));
            return mine.size() == 0 ? null : mine.get(0).getAsJsonObject();
        }
    }

    /** The application type asked (1, a reporter, when not given). */
    private static String type(Request r) {
        return r.str("type").isEmpty() ? "1" : r.str("type");
    }

    /** The reporters of the list type ("4" local, "5" featured; any other: all). */
    private static JsonArray reporters(Store store, String type) {
        return Json.filter(store.list("journalists"), j -> !(type.equals("4") || type.equals("5")) || Json.str(j, "type").equals(type));
    }

}
