package backend.api;

import backend.Api;
import backend.Json;
import backend.Request;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The splash ad (data/ads.json), banners (data/banners.json) and the quick-service cards (data/services.json). */
public final class AdApi implements Api {

    @Override
    public void register(Router router) {
        Store store = router.store;
        // LaunchActivity: data is the list of LaunchImgObject for the city, type and position sent
        router.on("gateway/advert/v1/getOpenappimgInfo", r -> {
            synchronized (store) {
                return Json.ok(Json.filter(store.list("ads"), ad -> Json.str(ad, "cityId").equals(cityOf(r))
                        && matches(ad, "type", r.str("type")) && matches(ad, "position", r.str("position"))));
            }
        });
        // HeadLineViewNew.showTopNewsBanner reads the banners from "contentlist" at the top of the answer
        router.on("gateway/news/getnewbannerlist.do", r -> {
            JsonObject answer = Json.ok(null);
            answer.remove("data");
            answer.add("contentlist", banners(store, r));
            return answer;
        });
        // NewsView: data is the channel's banners (position = channel, "2" for the city channel), or its
        // head ads when type "07" is sent
        router.on("gateway/advert/v1/getNewBannerList", r -> Json.ok(banners(store, r)));
        // HeadLineViewNew quick services: data is the list of QuickServiceBean of the request type
        // the quick-service cards: reqType 0 every card (QuickServiceActivity), 1 the headline's (HomeNewsApi)
        router.on("gateway/news/getCardInfoList.do", r -> HomeNewsApi.serviceCards(store, r));
    }

    static JsonArray banners(Store store, Request r) {
        synchronized (store) {
            return Json.filter(store.list("banners"), b -> matches(b, "position", r.str("position"))
                    && Json.str(b, "type").equals(r.str("type"))
                    && (Json.str(b, "cityId").isEmpty() || Json.str(b, "cityId").equals(cityOf(r)))
                    && (Json.str(b, "channelId").isEmpty() || Json.str(b, "channelId").equals(r.str("channelId", "channelid"))));
        }
    }

    /** The city the app asks for ("3" when it sends none, as the app itself defaults). */
    static String cityOf(Request r) {
        String city = r.str("cityId", "cityid");
        return city.isEmpty() ? "3" : city;
    }

    /** An item field that matches what the app sent (anything matches when it sent nothing). */
    static boolean matches(JsonObject item, String field, String sent) {
        return sent.isEmpty() || Json.str(item, field).equals(sent);
    }
}
