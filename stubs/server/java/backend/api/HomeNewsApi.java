package backend.api;

import backend.Api;
import backend.Json;
import backend.Request;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The News tab's own areas: subscription accounts (data/subaccounts.json, their categories in
 * subaccount_types.json), columns and the health columns (home_columns.json), volunteers
 * (volunteers.json), city channels and their districts (home_cities.json), the key-news ranking, the
 * search home and the floating window. The articles of home_articles.json (the accounts', the
 * columns', the survey channel's) join data/articles.json when the stand-in starts, so every feed,
 * search and detail finds them. What users do (subscribe, apply, volunteer) is kept in lists of the
 * store.
 */
public final class HomeNewsApi implements Api {

    private static final String SUBS = "homeSubscriptions";
    private static final String APPLICATIONS = "homeApplications";
    private static final String COLUMN_SUBS = "homeColumnSubscriptions";
    private static final String CARD_SUBS = "homeCardSubscriptions";

    @Override
    public void register(Router router) {
        Store s = router.store;
        synchronized (s) {
            JsonArray articles = s.list("articles");
            for (JsonElement a : s.list("home_articles")) {
                if (s.find("articles", "conentid", Json.str(a.getAsJsonObject(), "conentid")) == null) {
                    articles.add(a);
                }
            }
        }
        registerAccounts(router, s);
        registerColumns(router, s);
        registerVolunteers(router, s);
        registerPlaces(router, s);
        registerSearch(router, s);
        // a quick-service card put on (isSub 1) or taken off (0) the user's headline channel
        router.on("gateway/user/sub/indexCard", r -> {
            synchronized (s) {
                String owner = NewsApi.owner(s, r);
                if (owner.isEmpty()) {
                    return Json.code(401, "请先登录", null);
                }
                String card = r.str("cardId");
                if (s.find("services", "cardId", card) == null) {
                    return Json.code(404, "no such card", null);
                }
                JsonObject mine = cardChoice(s, owner, card);
                if (mine == null) {
                    mine = Json.obj("owner", owner, "cardId", card);
                    s.list(CARD_SUBS).add(mine);
                }
                mine.addProperty("isSub", "1".equals(r.str("isSub")) ? "1" : "0");
                return Json.ok(null);
            }
        });
    }

    /**
     * The quick-service cards with the user's choice in isSub: reqType 0 all of them (less the
     * headline's entry to that list, 101), 1 those on the headline channel (the user's choice, else the cards services.json puts there).
     */
    static JsonObject serviceCards(Store s, Request r) {
        synchronized (s) {
            String owner = NewsApi.owner(s, r);
            boolean all = "0".equals(r.str("reqType"));
            JsonArray cards = new JsonArray();
            for (JsonElement e : s.list("services")) {
                JsonObject card = e.getAsJsonObject().deepCopy();
                JsonObject choice = cardChoice(s, owner, Json.str(card, "cardId"));
                boolean on = choice != null ? "1".equals(Json.str(choice, "isSub")) : "1".equals(Json.str(card, "reqType"));
                card.addProperty("isSub", on ? "1" : "0");
                // card 101 is the headline's way into the list of every card, not a card of it
                if (all ? !"101".equals(Json.str(card, "cardId")) : on) {
                    cards.add(card);
                }
            }
            return Json.ok(cards);
        }
    }

    private static JsonObject cardChoice(Store s, String owner, String card) {
        if (owner.isEmpty()) {
            return null;
        }
        for (JsonElement e : s.list(CARD_SUBS)) {
            JsonObject o = e.getAsJsonObject();
            if (Json.str(o, "owner").equals(owner) && Json.str(o, "cardId").equals(card)) {
                return o;
            }
        }
        return null;
    }

    // ---- subscription accounts ---------------------------------------------------------------

    private void registerAccounts(Router router, Store s) {
        // AllSubscribeActivity (categories of an owner type) and EnterSubscribeActivity2 (types)
        router.on("getChannelType.do", r -> {
            synchronized (s) {
                JsonArray types = new JsonArray();
                for (JsonElement e : s.list("subaccount_types")) {
                    JsonObject t = e.getAsJsonObject();
                    if (r.str("ownerType").isEmpty() || Json.str(t, "ownerType").equals(r.str("ownerType"))) {
                        types.add(Json.obj("inner_id", Json.str(t, "inner_id"), "type_name", Json.str(t, "type_name")));
                    }
                }
                return Json.rc(types);
            }
        });
        // the accounts of a category (SubscribesView, AllSubscribeActivity's right list)
        router.on("subchannelbychannel.do", r -> {
            synchronized (s) {
                String owner = NewsApi.owner(s, r);
                JsonArray list = new JsonArray();
                for (JsonObject a : accounts(s, a -> Json.str(a, "typeId").equals(r.str("parentid")))) {
                    list.add(account(s, a, owner));
                }
                return Json.rc(Json.obj("subchannellist", list));
            }
        });
        // SubscribeNumListActivity: the categories, each with its accounts
        router.on("gateway/subchannel/all_subchannelinfo.do", r -> {
            synchronized (s) {
                String owner = NewsApi.owner(s, r);
                JsonArray groups = new JsonArray();
                for (JsonElement e : s.list("subaccount_types")) {
                    JsonObject t = e.getAsJsonObject();
                    JsonArray subs = new JsonArray();
                    for (JsonObject a : accounts(s, a -> Json.str(a, "typeId").equals(Json.str(t, "inner_id")))) {
                        subs.add(account(s, a, owner));
                    }
                    groups.add(Json.obj("channelid", Json.str(t, "inner_id"), "channelname", Json.str(t, "type_name"), "subList", subs));
                }
                return Json.ok(groups);
            }
        });
        // SubscribeDetailActivity's header
        router.on("getsubchannelbase.do", r -> {
            synchronized (s) {
                JsonObject a = s.find("subaccounts", "subId", r.str("ownerid"));
                return a == null ? Json.rc(2, "no such account", null) : Json.rc(account(s, a, NewsApi.owner(s, r)));
            }
        });
        // subscribe (op 1) or unsubscribe (op 2) an account
        router.on("opmysubchannel.do", r -> {
            synchronized (s) {
                String owner = NewsApi.owner(s, r);
                String sub = r.str("ownerid");
                if (owner.isEmpty()) {
                    return Json.rc(301, "请先登录", null);
                }
                if (s.find("subaccounts", "subId", sub) == null) {
                    return Json.rc(2, "no such account", null);
                }
                JsonArray subs = s.list(SUBS);
                JsonObject mine = subscription(s, owner, sub);
                if ("2".equals(r.str("op"))) {
                    if (mine != null) {
                        subs.remove(mine);
                    }
                } else if (mine == null) {
                    subs.add(Json.obj("owner", owner, "subId", sub));
                }
                return Json.rc(Json.obj("credits", "0"));
            }
        });
        // the subscription channel's recommend (type 1: every account) and focus (type 2: the user's) pages
        router.on("gateway/subchannel/getSubChannelNewsList.do", r -> {
            synchronized (s) {
                String owner = NewsApi.owner(s, r);
                boolean focus = "2".equals(r.str("type"));
                if (focus && owner.isEmpty()) {
                    return Json.ok(new JsonArray());
                }
                JsonArray news = Json.filter(s.list("articles"), a -> !Json.str(a, "subId").isEmpty()
                        && (!focus || subscription(s, owner, Json.str(a, "subId")) != null));
                return Json.ok(Json.page(byTime(news), r.page(), r.pageSize(20)));
            }
        });
        // the subscription channel's header: the three hottest accounts of the month
        router.on("gateway/subchannel/mainRankList.do", r -> {
            synchronized (s) {
                return Json.ok(Json.page(ranking(s, "0", "month"), 1, 10));
            }
        });
        // SubscribeRankingFragment: flag is the owner type ("0" all), type 1 day, 2 week, 3 month
        router.on("gateway/subchannel/channelRankList.do", r -> {
            synchronized (s) {
                String period = "1".equals(r.str("type")) ? "day" : "2".equals(r.str("type")) ? "week" : "month";
                String key = "day".equals(period) ? "dayRankList" : "week".equals(period) ? "weekRankLis" : "monthRankLis";
                return Json.ok(Json.obj(key, Json.page(ranking(s, r.str("flag"), period), r.page(), r.pageSize(20))));
            }
        });
        // the headline channel's card of recommended accounts
        router.on("getRecommendSubChannelList.do", r -> {
            synchronized (s) {
                String owner = NewsApi.owner(s, r);
                JsonArray list = new JsonArray();
                for (JsonElement e : ranking(s, "0", "week")) {
                    JsonObject a = s.find("subaccounts", "subId", Json.str(e.getAsJsonObject(), "channelId"));
                    list.add(Json.obj("inner_id", Json.str(a, "subId"), "channel_name", Json.str(a, "subTitle"), "logo", Json.str(a, "pic"),
                            "channel_score", Json.str(e.getAsJsonObject(), "amount"), "isCollect", subscription(s, owner, Json.str(a, "subId")) != null ? "1" : "0"));
                }
                return Json.rc(Json.page(list, 1, r.pageSize(5)));
            }
        });
        // EnterSubscribeActivity2: an application for an account, pending until it is reviewed
        router.on("channel_regsys.do", r -> {
            synchronized (s) {
                String owner = NewsApi.owner(s, r);
                if (owner.isEmpty()) {
                    return Json.rc(301, "请先登录", null);
                }
                for (String field : new String[]{"channelname", "name", "phone", "info"}) {
                    if (r.str(field).trim().isEmpty()) {
                        return Json.rc(1, "请填写完整的入驻信息", null);
                    }
                }
                if (!accounts(s, a -> Json.str(a, "subTitle").equals(r.str("channelname").trim())).isEmpty()) {
                    return Json.rc(2, "该纵览号名称已被使用", null);
                }
                JsonObject application = Json.obj("owner", owner, "channeltype", r.str("channeltype"), "channelname", r.str("channelname").trim(),
                        "name", r.str("name"), "phone", r.str("phone"), "info", r.str("info"), "type", r.str("type"), "status", "0");
                s.list(APPLICATIONS).add(application);
                return Json.rc(Json.obj("status", "0"));
            }
        });
    }

    /** The status of the user's account application: "0" pending, "" none. */
    static String applicationStatus(Store s, String owner) {
        synchronized (s) {
            for (JsonElement e : s.list(APPLICATIONS)) {
                if (Json.str(e.getAsJsonObject(), "owner").equals(owner)) {
                    return Json.str(e.getAsJsonObject(), "status");
                }
            }
            return "";
        }
    }

    /** Accounts whose name or introduction has the keyword, as a search lists them. */
    static JsonArray accountsMatching(Store s, String keyword) {
        synchronized (s) {
            JsonArray found = new JsonArray();
            for (JsonObject a : accounts(s, a -> Json.str(a, "subTitle").contains(keyword) || Json.str(a, "content").contains(keyword))) {
                found.add(Json.obj("channelid", Json.str(a, "subId"), "channelname", Json.str(a, "subTitle"), "logo", Json.str(a, "pic"),
                        "intro", Json.str(a, "content")));
            }
            return found;
        }
    }

    private interface Keep {
        boolean test(JsonObject o);
    }

    private static List<JsonObject> accounts(Store s, Keep keep) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonElement e : s.list("subaccounts")) {
            if (keep.test(e.getAsJsonObject())) {
                kept.add(e.getAsJsonObject());
            }
        }
        return kept;
    }

    private static JsonObject subscription(Store s, String owner, String sub) {
        if (owner.isEmpty()) {
            return null;
        }
        for (JsonElement e : s.list(SUBS)) {
            JsonObject o = e.getAsJsonObject();
            if (Json.str(o, "owner").equals(owner) && Json.str(o, "subId").equals(sub)) {
                return o;
            }
        }
        return null;
    }

    private static int subscribers(Store s, String sub) {
        int n = 0;
        for (JsonElement e : s.list(SUBS)) {
            if (Json.str(e.getAsJsonObject(), "subId").equals(sub)) {
                n++;
            }
        }
        return n;
    }

    /** An account as the app's SubscribeObject has it, with the user's subscription and the live follower count. */
    private static JsonObject account(Store s, JsonObject a, String owner) {
        String sub = Json.str(a, "subId");
        int follow = a.get("follow").getAsInt() + subscribers(s, sub);
        // the app's SubscribeObject reads these under the server's names: ownerid, ownername, logo, intro, hotnum
        JsonObject o = Json.obj("ownerid", sub, "ownername", Json.str(a, "subTitle"), "logo", Json.str(a, "pic"), "intro", Json.str(a, "content"),
                "signature", Json.str(a, "signature"), "ownerType", Json.str(a, "ownerType"), "hotnum", follow, "orderAmount", String.valueOf(follow),
                "shareUrl", Json.str(a, "shareUrl"), "channelId", sub, "iscollect", subscription(s, owner, sub) != null ? "1" : "0");
        JsonArray news = Json.filter(s.list("articles"), n -> Json.str(n, "subId").equals(sub));
        o.addProperty("update", news.isEmpty() ? "" : Json.str(byTime(news).get(0).getAsJsonObject(), "conenttitle"));
        return o;
    }

    /** Accounts of the owner type ("0": all) by heat in the period plus their subscribers, hottest first. */
    private static JsonArray ranking(Store s, String ownerType, String period) {
        List<JsonObject> list = accounts(s, a -> ownerType.isEmpty() || "0".equals(ownerType) || Json.str(a, "ownerType").equals(ownerType));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : list) {
            long amount = a.getAsJsonObject("heat").get(period).getAsLong() + subscribers(s, Json.str(a, "subId"));
            rows.add(Json.obj("channelId", Json.str(a, "subId"), "channelName", Json.str(a, "subTitle"), "logo", Json.str(a, "pic"),
                    "introduction", Json.str(a, "content"), "amount", String.valueOf(amount)));
        }
        rows.sort((x, y) -> Long.compare(Long.parseLong(Json.str(y, "amount")), Long.parseLong(Json.str(x, "amount"))));
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static JsonArray byTime(JsonArray news) {
        List<JsonElement> list = new ArrayList<>(news.asList());
        list.sort((x, y) -> Json.str(y.getAsJsonObject(), "time").compareTo(Json.str(x.getAsJsonObject(), "time")));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    // ---- columns and health columns ----------------------------------------------------------

    private void registerColumns(Router router, Store s) {
        // AllColumnsActivity's left list: the channels that have columns
        router.on("gateway/column/channelList.do", r -> {
            synchronized (s) {
                Map<String, String> channels = new LinkedHashMap<>();
                for (JsonElement e : s.list("home_columns")) {
                    channels.put(Json.str(e.getAsJsonObject(), "channelId"), Json.str(e.getAsJsonObject(), "channelName"));
                }
                JsonArray list = new JsonArray();
                channels.forEach((id, name) -> list.add(Json.obj("channelId", Integer.parseInt(id), "channelName", name)));
                return Json.ok(list);
            }
        });
        // the columns of a channel
        router.on("gateway/column/getColumnList.do", r -> {
            synchronized (s) {
                JsonArray list = new JsonArray();
                for (JsonObject c : columns(s, r.str("channelId"))) {
                    list.add(Json.obj("innerId", Json.str(c, "columnId"), "columnName", Json.str(c, "columnName"), "columnImg", Json.str(c, "columnImg"),
                            "channelId", Json.str(c, "channelId")));
                }
                return Json.ok(list);
            }
        });
        // ColumnDetailActivity: the column's channel, with the channel's columns as tabs
        router.on("gateway/column/columnMenu.do", r -> {
            synchronized (s) {
                JsonObject column = s.find("home_columns", "columnId", r.str("columnId"));
                if (column == null) {
                    return Json.code(404, "no such column", null);
                }
                String owner = NewsApi.owner(s, r);
                JsonArray menu = new JsonArray();
                for (JsonObject c : columns(s, Json.str(column, "channelId"))) {
                    menu.add(Json.obj("columnId", Json.str(c, "columnId"), "columnName", Json.str(c, "columnName"), "channelID", Json.str(c, "channelId"),
                            "isSubColumn", columnSubscribed(s, owner, Json.str(c, "columnId")) ? "1" : "0"));
                }
                return Json.ok(Json.obj("channelName", Json.str(column, "columnName"), "bgImg", Json.str(column, "bgImg"),
                        "channelLogo", Json.str(column, "columnImg"), "channelID", Json.str(column, "channelId"), "columnMenuList", menu,
                        "isSubColumn", columnSubscribed(s, owner, Json.str(column, "columnId")) ? "1" : "0"));
            }
        });
        // subscribe (sub_type 1) or unsubscribe (2) a column
        router.on("userSubColumn.do", r -> {
            synchronized (s) {
                String owner = NewsApi.owner(s, r);
                String column = r.str("column_id", "columnId");
                if (owner.isEmpty()) {
                    return Json.rc(301, "请先登录", null);
                }
                if (s.find("home_columns", "columnId", column) == null) {
                    return Json.rc(2, "no such column", null);
                }
                JsonArray subs = s.list(COLUMN_SUBS);
                JsonObject mine = null;
                for (JsonElement e : subs) {
                    if (Json.str(e.getAsJsonObject(), "owner").equals(owner) && Json.str(e.getAsJsonObject(), "columnId").equals(column)) {
                        mine = e.getAsJsonObject();
                    }
                }
                if ("2".equals(r.str("sub_type"))) {
                    if (mine != null) {
                        subs.remove(mine);
                    }
                } else if (mine == null) {
                    subs.add(Json.obj("owner", owner, "columnId", column));
                }
                return Json.rc(null);
            }
        });
        // the health channel's columns, most read first
        router.on("gateway/column/getColumnListWithRankPage.do", r -> {
            synchronized (s) {
                List<JsonObject> list = columns(s, r.str("channelId"));
                list.sort((x, y) -> Integer.compare(Integer.parseInt(Json.str(y, "viewCount")), Integer.parseInt(Json.str(x, "viewCount"))));
                String owner = NewsApi.owner(s, r);
                JsonArray out = new JsonArray();
                for (JsonObject c : list) {
                    out.add(Json.obj("innerId", Json.str(c, "columnId"), "columnId", Json.str(c, "columnId"), "channelId", Json.str(c, "channelId"),
                            "columnName", Json.str(c, "columnName"), "columnImg", Json.str(c, "columnImg"), "signature", Json.str(c, "signature"),
                            "isSubColumn", columnSubscribed(s, owner, Json.str(c, "columnId")) ? "1" : "0", "createTime", "", "createId", ""));
                }
                return Json.ok(Json.page(out, r.page(), r.pageSize(10)));
            }
        });
        // HealthColumnMainPageActivity's header
        router.on("gateway/thinktank/getThinkTankInfo.do", r -> {
            synchronized (s) {
                JsonObject c = s.find("home_columns", "columnId", r.str("think_id"));
                if (c == null) {
                    return Json.code(404, "no such column", null);
                }
                int articles = Json.filter(s.list("articles"), a -> Json.str(a, "columnId").equals(Json.str(c, "columnId"))).size();
                return Json.ok(Json.obj("think_id", Integer.parseInt(Json.str(c, "columnId")), "think_name", Json.str(c, "columnName"),
                        "think_pic", Json.str(c, "columnImg"), "report_count", String.valueOf(articles), "view_count", Json.str(c, "viewCount"),
                        "signature", Json.str(c, "signature"), "expert_count", "1"));
            }
        });
    }

    private static List<JsonObject> columns(Store s, String channelId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.list("home_columns")) {
            if (channelId.isEmpty() || Json.str(e.getAsJsonObject(), "channelId").equals(channelId)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static boolean columnSubscribed(Store s, String owner, String column) {
        for (JsonElement e : s.list(COLUMN_SUBS)) {
            if (!owner.isEmpty() && Json.str(e.getAsJsonObject(), "owner").equals(owner) && Json.str(e.getAsJsonObject(), "columnId").equals(column)) {
                return true;
            }
        }
        return false;
    }

    // ---- volunteers ---------------------------------------------------------------------------

    private void registerVolunteers(Router router, Store s) {
        // the ranking: volType 0 people, 1 clubs; sortType 0 hours given, 1 online, 2 activity
        router.on("getVolunteerSortListByType.do", r -> {
            synchronized (s) {
                String sort = "1".equals(r.str("sortType")) ? "online" : "2".equals(r.str("sortType")) ? "heat" : "hours";
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : s.list("volunteers")) {
                    if (Json.str(e.getAsJsonObject(), "volType").equals(r.str("volType").isEmpty() ? "0" : r.str("volType"))) {
                        list.add(e.getAsJsonObject());
                    }
                }
                list.sort((x, y) -> Integer.compare(y.get(sort).getAsInt(), x.get(sort).getAsInt()));
                JsonArray records = new JsonArray();
                for (JsonObject v : list) {
                    records.add(Json.obj("innerId", Long.parseLong(Json.str(v, "innerId").substring(1)), "name", Json.str(v, "name"),
                            "volType", Json.str(v, "volType"), "headImg", Json.str(v, "headImg"), "amount", Json.str(v, sort),
                            "signature", Json.str(v, "signature")));
                }
                return Json.rc(Json.obj("records", Json.page(records, r.page(), r.pageSize(20))));
            }
        });
        router.on("getVolunteerTotalCount.do", r -> {
            synchronized (s) {
                return Json.rc(Json.obj("totalCount", String.valueOf(s.list("volunteers").size())));
            }
        });
        // the volunteer channel's apply buttons: the session user's own state, "2" when the user is a volunteer
        // (intelPeople.json) of the volType asked (any when none), else "" (not applied)
        router.on("checkVolunteerFlag.do", r -> {
            synchronized (s) {
                JsonObject p = IntelApi.person(s, IntelApi.viewer(s, r));
                boolean volunteer = p.has("volCode") && (r.str("volType").isEmpty() || Json.str(p, "volType").equals(r.str("volType")));
                return Json.rc(Json.obj("status", volunteer ? "2" : ""));
            }
        });
    }

    // ---- places: city channels, districts, key news, floating window --------------------------

    private void registerPlaces(Router router, Store s) {
        // CityGuideActivity: the city channels
        router.on("city_channelinfo4ios.do", r -> {
            synchronized (s) {
                JsonArray list = new JsonArray();
                for (JsonElement e : s.list("home_cities")) {
                    list.add(Json.obj("channelid", Json.str(e.getAsJsonObject(), "channelid"), "channelname", Json.str(e.getAsJsonObject(), "channelname")));
                }
                return Json.rc(Json.obj("channellist", list));
            }
        });
        // the city channel's district picker: the districts of the city (cityId)
        router.on("gateway/news/getCityLabelForCityTopic.do", r -> {
            synchronized (s) {
                JsonObject city = s.find("home_cities", "cityId", r.str("cityId"));
                JsonArray list = new JsonArray();
                if (city != null && city.has("districts")) {
                    int n = 0;
                    for (JsonElement d : city.getAsJsonArray("districts")) {
                        list.add(Json.obj("labelId", Json.str(city, "cityId") + "-" + (++n), "channelId", Json.str(city, "channelid"), "labelName", d.getAsString()));
                    }
                }
                return Json.ok(list);
            }
        });
        // ImportNewsActivity: the news by day, newest day first, a page being some days
        router.on("gateway/news/getImportantNewsList.do", r -> {
            synchronized (s) {
                Map<String, JsonArray> days = new LinkedHashMap<>();
                for (JsonElement e : byTime(s.list("articles"))) {
                    String day = Json.str(e.getAsJsonObject(), "time");
                    day = day.length() >= 10 ? day.substring(0, 10) : day;
                    days.computeIfAbsent(day, d -> new JsonArray()).add(e);
                }
                JsonArray list = new JsonArray();
                days.forEach((day, news) -> list.add(Json.obj("publishTime", day, "relativeNews", Json.page(news, 1, 5))));
                return Json.ok(Json.page(list, r.page(), r.pageSize(3)));
            }
        });
        // NewsView: the banner row at the top of a channel's list (a Banner); a channel without one answers rc 1
        router.on("getbannerlists.do", r -> {
            synchronized (s) {
                JsonArray mine = Json.filter(s.list("banners"), b -> Json.str(b, "channelId").equals(r.str("channelid", "channelId")));
                return mine.isEmpty() ? Json.rc(1, "no banner for the channel", null) : Json.rc(mine.get(0));
            }
        });
        // the headline channel's floating window
        router.on("gateway/advert/v1/getHomeFloatAdvert", r -> {
            synchronized (s) {
                return Json.ok(s.object("home_float"));
            }
        });
    }

    // ---- search ---------------------------------------------------------------------------------

    private void registerSearch(Router router, Store s) {
        // SearchPlusActivity before a search: the most read news and the journalists
        router.on("getsearchinfo.do", r -> {
            synchronized (s) {
                List<JsonElement> news = new ArrayList<>(s.list("articles").asList());
                news.sort((x, y) -> Integer.compare(views(y), views(x)));
                JsonArray hot = new JsonArray();
                for (JsonElement e : news.subList(0, Math.min(10, news.size()))) {
                    JsonObject a = e.getAsJsonObject();
                    hot.add(Json.obj("news_id", Json.str(a, "conentid"), "newsType", Json.str(a, "conenttype"), "title", Json.str(a, "conenttitle"),
                            "viewcount", Json.str(a, "viewcount"), "channel_id", Json.str(a, "channel_id"), "time", Json.str(a, "time")));
                }
                JsonArray reporters = new JsonArray();
                for (JsonElement e : s.list("journalists")) {
                    JsonObject j = e.getAsJsonObject();
                    reporters.add(Json.obj("name", Json.str(j, "reporterName"), "clientId", Json.str(j, "clientUserId")));
                }
                JsonObject answer = Json.rc(null);
                answer.add("hotnews", hot);
                answer.add("hotreporters", Json.page(reporters, 1, 8));
                return answer;
            }
        });
        // SearchResultActivity's news of one kind: information (articles), video, living
        router.on("gateway/news/search", r -> {
            String keyword = r.str("keyword").trim();
            if (keyword.isEmpty()) {
                return Json.code(400, "keyword needed", null);
            }
            synchronized (s) {
                String kind = r.str("newsSearchObjectEnum");
                JsonArray found = "video".equals(kind) ? Json.filter(s.list("videos"), v -> Json.str(v, "conenttitle").contains(keyword))
                        : "living".equals(kind) ? new JsonArray()
                        : byTime(Json.filter(s.list("articles"), a -> Json.str(a, "conenttitle").contains(keyword)));
                return Json.ok(Json.obj("records", asSearchNews(Json.page(found, r.page(), r.pageSize(10))), "total", found.size()));
            }
        });
        // SearchPlusActivity's search: every kind at once with their counts
        router.on("gateway/search/home", r -> {
            String keyword = r.str("keyword").trim();
            if (keyword.isEmpty()) {
                return Json.code(400, "keyword needed", null);
            }
            synchronized (s) {
                JsonArray news = byTime(Json.filter(s.list("articles"), a -> Json.str(a, "conenttitle").contains(keyword)));
                JsonArray reporters = Json.filter(s.list("journalists"), j -> Json.str(j, "reporterName").contains(keyword));
                JsonArray columns = columnsMatching(s, keyword);
                JsonArray accounts = accountsMatching(s, keyword);
                JsonArray posts = Json.filter(s.list("intelPosts"), p -> Json.str(p, "content").contains(keyword));
                return Json.ok(Json.obj("newslist", asSearchNews(Json.page(news, r.page(), r.pageSize(10))), "newslistCount", String.valueOf(news.size()),
                        "bigshotListList", Json.page(reporters, 1, 10), "bigshotCount", String.valueOf(reporters.size()),
                        "columnList", columns, "columnCount", String.valueOf(columns.size()),
                        "channelList", accounts, "channelCount", String.valueOf(accounts.size()),
                        "intelligenceList", Json.page(posts, 1, 10)));
            }
        });
    }

    /** Columns whose name has the keyword, as ColumnlistInSearchObj. */
    static JsonArray columnsMatching(Store s, String keyword) {
        synchronized (s) {
            JsonArray columns = new JsonArray();
            for (JsonElement e : s.list("home_columns")) {
                JsonObject c = e.getAsJsonObject();
                if (Json.str(c, "columnName").contains(keyword)) {
                    columns.add(Json.obj("innerId", Integer.parseInt(Json.str(c, "columnId")), "columnName", Json.str(c, "columnName"),
                            "columnImg", Json.str(c, "columnImg"), "channelId", Json.str(c, "channelId")));
                }
            }
            return columns;
        }
    }

    /** News as a search lists them: the app reads newsid, newstype and newstitle there. */
    static JsonArray asSearchNews(JsonArray news) {
        JsonArray out = new JsonArray();
        for (JsonElement e : news) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("newsid", Json.str(n, "conentid"));
            n.addProperty("newstype", Json.str(n, "conenttype"));
            n.addProperty("newstitle", Json.str(n, "conenttitle"));
            out.add(n);
        }
        return out;
    }

    private static int views(JsonElement e) {
        try {
            return Integer.parseInt(Json.str(e.getAsJsonObject(), "viewcount"));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
