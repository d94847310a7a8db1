package backend.api;

import backend.Api;
import backend.Json;
import backend.Request;
import backend.Router;
import backend.Store;

import com.google.gson.JsonObject;

/**
 * What the app reports (clicks, exposures, ad clicks, start-up, location, Wi-Fi, SolnoLor's logs): each report is stored,
 * and the answer tells how many of its kind the item now has.
 */
public final class StatsApi implements Api {

    @Override
    public void register(Router router) {
        Store store = router.store;
        router.on("countClickCommon.do", r -> Json.rc(count(store, "click", r)));
        router.on("countExposureCommon.do", r -> Json.rc(count(store, "exposure", r)));
        router.on("adPositionClick.do", r -> Json.rc(count(store, "adClick", r)));
        // Main.sendCityName: rc 0 once the city is stored
        router.on("client_burying_point.do", r -> Json.rc(count(store, "city", r)));
        router.on("client_mac_add.do", r -> Json.rc(count(store, "wifi", r)));
        router.on("gateway/clientDevice/v1/openDevice", r -> Json.ok(count(store, "open", r)));
        // SolnoLor analytics (the manifest's appurl): a page, click or start log (ARD=common, ARD=click, ARDT=start, ...);
        // its answer 200 lets the SDK drop the log it keeps
        router.on("solnolor/log", r -> Json.rc(count(store, "solnolor", r)));
    }

    /** Stores the report and answers {"count": reports of this kind for the same item}. */
    private static JsonObject count(Store store, String kind, Request r) {
        String item = r.str("sourceId", "sourceid", "bspid", "userId", "imei", "macadd");
        synchronized (store) {
            JsonObject event = r.params.deepCopy();
            event.addProperty("kind", kind);
            event.addProperty("item", item);
            event.addProperty("time", System.currentTimeMillis());
            store.list("events").add(event);
            int count = Json.filter(store.list("events"), e -> Json.str(e, "kind").equals(kind) && Json.str(e, "item").equals(item)).size();
            return Json.obj("count", count);
        }
    }
}
