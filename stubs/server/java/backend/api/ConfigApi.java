package backend.api;

import backend.Api;
import backend.Json;
import backend.Request;
import backend.Router;
import backend.Store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** App config and colours (data/config.json), the update check (data/versions.json), share info. */
public final class ConfigApi implements Api {

    @Override
    public void register(Router router) {
        Store store = router.store;
        // AppConfigManagerUtils: data.summary is the AppConfig as a JSON string (read by fastjson)
        router.on("gateway/news/getAppStyleInfoAndTestModules.do", r ->
                Json.ok(Json.obj("summary", Json.GSON.toJson(store.object("config").get("appStyle")))));
        // VersionCheckManager: rc 0 and the newest release of the client type; the app compares versions
        router.on("appupdate.do", r -> {
            JsonObject newest = null;
            synchronized (store) {
                for (JsonElement e : store.list("versions")) {
                    JsonObject release = e.getAsJsonObject();
                    if (Json.str(release, "clientype").equals(r.str("clientype").isEmpty() ? "1" : r.str("clientype"))
                            && (newest == null || compareVersions(Json.str(release, "version"), Json.str(newest, "version")) > 0)) {
                        newest = release;
                    }
                }
            }
            return newest == null ? Json.rc(1, "no release for this client", null) : Json.rc(newest);
        });
        // Main.getShareInfo: showFlag, logoImg, summary
        router.on("gateway/news/getShareLogoSummaryInfo.do", r -> Json.ok(store.object("config").get("share")));
    }

    /** Compares "2.5.10" and "2.5.9" by their numbers. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
