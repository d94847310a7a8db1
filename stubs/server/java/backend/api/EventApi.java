package backend.api;

import backend.Api;
import backend.Json;
import backend.Router;
import backend.Store;

import com.google.gson.JsonObject;

/**
 * Events (data/events.json): the detail ActivitesDetailActivity reads, whose html_id is the event's
 * page (data/active/ID.html), the sign-up that page posts (one per reader, up to the capacity), and the
 * result of an event's WeChat payment (no payment can be made here: every order is unpaid).
 */
public final class EventApi implements Api {

    @Override
    public void register(Router router) {
        Store store = router.store;
        router.on("active_info.do", r -> {
            JsonObject event = store.find("events", "active_id", r.str("active_id"));
            if (event == null) {
                return Json.rc(404, "no such event", null);
            }
            JsonObject data = event.deepCopy();
            data.remove("capacity");
            return Json.rc(data);
        });
        // ActivitesDetailActivity.getPayResult after WeChat's answer: the order's state; "成功" only for a paid one
        router.on("qlydweixinorderquery.do", r -> Json.rc(1, "未支付",
                Json.obj("order_id", r.str("order_id"), "ordertype", r.str("ordertype"), "trade_state", "NOTPAY")));
        router.on("active_signup.do", r -> {
            JsonObject user = DetailApi.user(store, r);
            String eventId = r.str("active_id", "activeid");
            synchronized (store) {
                JsonObject event = store.find("events", "active_id", eventId);
                if (event == null) {
                    return Json.rc(404, "活动不存在", null);
                }
                if (user == null) {
                    return Json.rc(401, "请先登录", null);
                }
                if (r.str("name").trim().isEmpty()) {
                    return Json.rc(301, "请填写姓名", null);
                }
                int taken = Json.filter(store.list("signups"), s -> Json.str(s, "active_id").equals(eventId)).size();
                if (!Json.filter(store.list("signups"), s -> Json.str(s, "active_id").equals(eventId)
                        && Json.str(s, "userId").equals(Json.str(user, "userId"))).isEmpty()) {
                    return Json.rc(302, "您已报名", null);
                }
                if (taken >= event.get("capacity").getAsInt()) {
                    return Json.rc(303, "名额已满", null);
                }
                store.list("signups").add(Json.obj("active_id", eventId, "userId", Json.str(user, "userId"), "name", r.str("name").trim()));
                return Json.rc(0, "报名成功", Json.obj("count", String.valueOf(taken + 1)));
            }
        });
    }
}
