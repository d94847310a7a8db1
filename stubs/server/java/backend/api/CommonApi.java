package backend.api;

import backend.Api;
import backend.Json;
import backend.Request;
import backend.Router;
import backend.Store;

import com.google.gson.JsonObject;

/**
 * The calls of com.project.common's jobs that no other area serves: the behaviour reports
 * (CommonAppUtil.burialStatistics), the kind of an information post (SkipToNewsDetailUtils.skipInfoByKind),
 * the reader's dating sign-up (CheckEnterStatus.checkBlindStatus) and the third-party ad reports
 * (AdStatisticApi: the report addresses an ad lists, here on the stand-in's analytics host).
 */
public final class CommonApi implements Api {

    @Override
    public void register(Router router) {
        Store store = router.store;
        // a behaviour (actiontype) on a content: stored; the answer counts that behaviour on that content
        router.on("getbehavioraction.do", r -> {
            synchronized (store) {
                JsonObject action = r.params.deepCopy();
                action.addProperty("time", System.currentTimeMillis());
                store.list("behaviours").add(action);
                int count = Json.filter(store.list("behaviours"), a -> Json.str(a, "contentid").equals(r.str("contentid"))
                        && Json.str(a, "actiontype").equals(r.str("actiontype"))).size();
                return Json.rc(Json.obj("count", count));
            }
        });
        // intelKind of a post (1 plain, 2 question, 3 tip); an unknown id is not found
        router.on("gateway/intellgence/getIntelKindById", r -> {
            JsonObject post = store.find("intelPosts", "innerId", r.str("intelligenceId"));
            if (post == null) {
                return Json.code(404, "资讯不存在", null);
            }
            return Json.ok(Json.obj("intelligenceId", Json.str(post, "innerId"), "intelKind", post.get("intelKind").getAsInt()));
        });
        // the logged-in reader's dating sign-up: 0 none, 1 under review, 2 accepted
        router.on("checkLoveRegFlag.do", r -> {
            JsonObject user = DetailApi.user(store, r);
            if (user == null) {
                return Json.rc(401, "请先登录", null);
            }
            JsonObject reg = store.find("loveRegs", "userId", Json.str(user, "userId"));
            return Json.rc(Json.obj("status", reg == null ? 0 : reg.get("status").getAsInt()));
        });
        // an ad's report address (ad, event): stored; the answer counts the reports of that ad and event
        router.on("ssp/report", r -> {
            synchronized (store) {
                store.list("adReports").add(Json.obj("ad", r.str("ad"), "event", r.str("event")));
                return Json.obj("count", Json.filter(store.list("adReports"),
                        a -> Json.str(a, "ad").equals(r.str("ad")) && Json.str(a, "event").equals(r.str("event"))).size());
            }
        });
    }
}
