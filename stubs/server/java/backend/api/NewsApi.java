package backend.api;

import backend.Api;
import backend.Json;
import backend.Request;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The News tab: the channel list (data/channels.json, and each user's own arrangement) and the channel
 * feeds (data/articles.json: an article is in the channels its "channels" field lists, newest first).
 */
public final class NewsApi implements Api {

    @Override
    public void register(Router router) {
        Store store = router.store;
        // HeadLineViewNew (headline channel and its preview): data is one page of the channel
        router.on("gateway/news/getheadlinenewslisttwo.do", r -> Json.ok(feedPage(store, r)));
        // NewsView and the other channel views: data is one page of the channel
        router.on("gateway/news/channel_contentlist.do", r -> Json.ok(feedPage(store, r)));
        // ChannelNewsActivity: a NewsPage, the channel's banners in toplist and the page in contentlist
        router.on("channel_list.do", r -> {
            JsonObject page = new JsonObject();
            page.add("toplist", AdApi.banners(store, r));
            page.add("contentlist", feedPage(store, r));
            return Json.rc(page);
        });
        // the hot-news card: data is one page of the column's articles
        router.on("gateway/news/columnNews.do", r -> {
            synchronized (store) {
                return Json.ok(Json.page(Json.filter(store.list("articles"), a -> Json.str(a, "columnId").equals(r.str("columnId"))),
                        r.page(), r.pageSize(10)));
            }
        });
        // HeadLineViewNew.requestCircleList: data is the topic (CircleBean) shown in the channel for the city, or null
        router.on("gateway/intellgence/topic/channel", r -> {
            synchronized (store) {
                JsonArray topics = Json.filter(store.list("topics"), t -> Json.str(t, "channelId").equals(r.str("channelId"))
                        && (Json.str(t, "cityId").isEmpty() || Json.str(t, "cityId").equals(AdApi.cityOf(r))));
                return Json.ok(topics.isEmpty() ? null : topics.get(0));
            }
        });
        // PullDownActivity / the News tab's channel bar: MyChannel, the user's channels and the others
        router.on("user_channel.do", r -> Json.rc(channelsOf(store, owner(store, r))));
        // PullDownActivity.postUserChannelToServer: stores the user's channels in the order sent
        router.on("modify_user_channel.do", r -> {
            String owner = owner(store, r);
            if (owner.isEmpty() || !r.params.has("haschannellist")) {
                return Json.rc(1, "token or imei, and haschannellist, are needed", null);
            }
            JsonArray chosen = new JsonArray();
            for (JsonElement e : r.params.getAsJsonArray("haschannellist")) {
                String id = Json.str(e.getAsJsonObject(), "channelid");
                if (store.find("channels", "channelid", id) == null) {
                    return Json.rc(2, "no channel " + id, null);
                }
                chosen.add(id);
            }
            synchronized (store) {
                JsonObject saved = store.find("userChannels", "owner", owner);
                if (saved == null) {
                    saved = new JsonObject();
                    saved.addProperty("owner", owner);
                    store.list("userChannels").add(saved);
                }
                saved.add("channels", chosen);
            }
            return Json.rc(channelsOf(store, owner));
        });
    }

    /**
     * The page the app asked for of the articles in the channel it sent, with their view counts; the city
     * channel ("2") holds the articles of the city the app sent, of its district (cityLabelId) when it sent one.
     */
    static JsonArray feedPage(Store store, Request r) {
        String channel = r.str("channelId", "channelid");
        synchronized (store) {
            JsonArray inChannel = Json.filter(store.list("articles"), a -> a.getAsJsonArray("channels").contains(new JsonPrimitive(channel))
                    && (!channel.equals("2") || Json.str(a, "cityId").equals(AdApi.cityOf(r)))
                    && (r.str("cityLabelId").isEmpty() || Json.str(a, "cityLabelId").equals(r.str("cityLabelId"))));
            JsonArray page = new JsonArray();
            for (JsonElement e : Json.page(inChannel, r.page(), r.pageSize(20))) {
                page.add(withViews(store, e.getAsJsonObject()));
            }
            return page;
        }
    }

    /** A copy of the article whose view count adds the clicks the app reported on it (StatsApi). */
    static JsonObject withViews(Store store, JsonObject article) {
        JsonObject copy = article.deepCopy();
        String id = Json.str(article, "conentid");
        int views = Integer.parseInt(Json.str(article, "viewcount"))
                + Json.filter(store.list("events"), e -> Json.str(e, "kind").equals("click") && Json.str(e, "item").equals(id)).size();
        copy.addProperty("viewcount", String.valueOf(views));
        copy.addProperty("viewcountNum", String.valueOf(views));
        return copy;
    }

    /** Whose channel arrangement this is: the logged-in user, else the device. */
    static String owner(Store store, Request r) {
        JsonObject session = UserApi.session(store, r.token());
        return session != null ? "user:" + Json.str(session, "userId") : r.str("imei").isEmpty() ? "" : "device:" + r.str("imei");
    }

    static JsonObject channelsOf(Store store, String owner) {
        synchronized (store) {
            JsonObject saved = owner.isEmpty() ? null : store.find("userChannels", "owner", owner);
            JsonArray has = new JsonArray();
            JsonArray no = new JsonArray();
            if (saved != null) {
                for (JsonElement id : saved.getAsJsonArray("channels")) {
                    has.add(channel(store.find("channels", "channelid", id.getAsString())));
                }
            }
            for (JsonElement e : store.list("channels")) {
                JsonObject c = e.getAsJsonObject();
                boolean chosen = saved != null ? saved.getAsJsonArray("channels").contains(c.get("channelid")) : c.get("default").getAsBoolean();
                if (saved == null && chosen) {
                    has.add(channel(c));
                } else if (!chosen) {
                    no.add(channel(c));
                }
            }
            JsonObject myChannel = new JsonObject();
            myChannel.add("haschannellist", has);
            myChannel.add("nochannellist", no);
            return myChannel;
        }
    }

    private static JsonObject channel(JsonObject c) {
        return Json.obj("channelid", Json.str(c, "channelid"), "channelname", Json.str(c, "channelname"));
    }
}
