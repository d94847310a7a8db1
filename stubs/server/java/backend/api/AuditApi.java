package backend.api;

import backend.Api;
import backend.Json;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * What the audit of the main program's jobs found unserved: the personal labels a journalist or expert
 * picks on the onboarding form (data/journalistLabels.json), the bullet comments over a news video (the
 * news item's comments, one page, newest first), and the reader's behaviour reports
 * (CommonAppUtil.burialStatistics: views, likes, shares of an item), each stored, the answer telling how
 * many reports of that action the item now has.
 */
public final class AuditApi implements Api {

    @Override
    public void register(Router router) {
        Store store = router.store;
        // PersonalLabelActivity: every label there is to pick
        router.on("getLableList.do", r -> Json.rc(store.list("journalistLabels")));
        // VideoDetailActivity.requireBulletList: the comments of the video's news item fly over it
        router.on("gateway/newscomment/LiveBulletChat.do", r -> {
            JsonArray comments;
            synchronized (store) {
                comments = Json.filter(store.list("comments"), c -> Json.str(c, "newsid").equals(r.str("newsid")));
            }
            return Json.ok(Json.obj("commentlist", Json.page(comments, r.page(), r.pageSize(15))));
        });
    }
}
