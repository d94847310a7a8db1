package backend.api;

import backend.Api;
import backend.Json;
import backend.Router;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Comparator;

/**
 * The daily app's message board server (api.portal.example, YGLZRepo): its list of all messages takes the
 * filters the app sends (keywords in the title or text, city, county, type), over the open messages of
 * MediaApi (data/sunMessages.json), newest first. Its other paths are MediaApi's and DailyHomeApi's.
 */
public final class DailyHomePortalApi implements Api {

    @Override
    public String host() {
        return "api.portal.example";
    }

    @Override
    public void register(Router router) {
        router.on("api/system/cptMessage/getAllMessageList", r -> {
            String keywords = r.str("keywords"), city = r.str("cityCode"), county = r.str("countyCode"), type = r.str("msgType");
            synchronized (router.store) {
                JsonArray found = Json.filter(MediaApi.open(router.store), m -> (Json.str(m, "msgTitle").contains(keywords)
                        || Json.str(m, "msgContent").contains(keywords)) && (city.isEmpty() || Json.str(m, "cityCode").equals(city))
                        && (county.isEmpty() || Json.str(m, "countyCode").equals(county)) && (type.isEmpty() || Json.str(m, "dicCode").equals(type)));
                JsonArray newest = new JsonArray();
                found.asList().stream().sorted(Comparator.comparing((JsonElement e) -> Json.str(e.getAsJsonObject(), "addDate")).reversed())
                        .forEach(newest::add);
                return MediaApi.zl(200, "success", Json.page(newest, r.page(), r.pageSize(10)));
            }
        });
    }
}
