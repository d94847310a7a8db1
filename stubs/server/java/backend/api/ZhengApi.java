package backend.api;

import backend.Api;
import backend.Backend;
import backend.Json;
import backend.Request;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * The back office for public messages (com.peldevia.zheng, https://api.sunny-gov.example): accounts
 * (data/zhengUsers.json, login by account and password, SMS codes it issues for registering and
 * resetting), the messages (zhengMessages.json) and their handling by the centre (role Admin:
 * transfer, ignore, tags, conclude or send back, review of replies, comments and extensions) and by
 * the departments (accept, forward, reply, ask for more time or for closing), the dictionaries
 * (zhengDicts.json), regions and departments (zhengRegions.json, zhengDepartments.json), notices
 * and comments. Answers are {"statusCode":200,"message":..,"data":..}; without a valid token
 * (header "token") the code is 40301, which sends the app to its login. Uploaded pictures are kept
 * in memory and served back by name.
 */
public final class ZhengApi implements Api {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String FILE_URL = "https://api.sunny-gov.example/api/system/zheng/file?name=";

    /** What a message's status means, and which list shows it. */
    static final Map<Integer, String> STATUS = Map.of(0, "待核转", -1, "待核转", 5, "待受理", 9, "已受理",
            30, "已回复", 80, "申请办结", 70, "审结未过", 99, "已办结", -9, "已忽略");

    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private Store store;

    /** The back office's own server (com.peldevia.zheng.http.API.BASE_URL); the politics tab calls some of its paths on another. */
    @Override
    public String host() {
        return "api.sunny-gov.example";
    }

    @Override
    public void register(Router router) {
        store = router.store;
        accounts(router);
        lists(router);
        details(router);
        handling(router);
        reviews(router);
        dictionaries(router);
        mine(router);
        files(router);
    }

    // ---------------------------------------------------------------- answers and helpers

    static JsonObject ok(JsonElement data) {
        return answer(200, "操作成功", data);
    }

    static JsonObject answer(int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", code);
        answer.addProperty("message", message);
        answer.add("data", data);
        return answer;
    }

    static JsonObject fail(String message) {
        return answer(500, message, null);
    }

    private interface Handler {
        Object answer(Request r, JsonObject user) throws Exception;
    }

    /**
     * An endpoint for a logged-in user: the user of the token header, else code 40301. A reader's token
     * (ZlTokenByAccount's, of a live session) stands for that reader: the app's own server answers it
     * (the reader's messages and comments, e.g. 我的留言).
     */
    private void on(Router router, String path, Handler handler) {
        router.on(path, r -> {
            JsonObject user;
            synchronized (store) {
                JsonObject session = store.find("zhengSessions", "token", r.header("token"));
                user = session == null ? null : store.find("zhengUsers", "id", Json.str(session, "userId"));
            }
            Router.Endpoint readers = router.anyHost(path);
            if (user == null && readers != null && MediaApi.zlSession(store, r) != null) {
                return readers.answer(r);
            }
            if (user == null) {
                return answer(40301, "用户令牌错误或过期", null);
            }
            synchronized (store) {
                return handler.answer(r, user);
            }
        });
    }

    static boolean admin(JsonObject user) {
        return "Admin".equals(Json.str(user, "roleCode"));
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    JsonObject message(Request r) {
        String msgId = r.str("msgId");
        String mhId = r.str("mhId", "mhid");
        for (JsonElement e : store.list("zhengMessages")) {
            JsonObject m = e.getAsJsonObject();
            if ((!msgId.isEmpty() && msgId.equals(Json.str(m, "msgId"))) || (msgId.isEmpty() && !mhId.isEmpty() && mhId.equals(Json.str(m, "mhId")))) {
                return m;
            }
        }
        return null;
    }

    static int status(JsonObject m) {
        return m.get("status").getAsInt();
    }

    static void setStatus(JsonObject m, int status) {
        m.addProperty("status", status);
    }

    static void log(JsonObject m, String depName, String content) {
        m.getAsJsonArray("log").add(Json.obj("inDate", now(), "depName", depName, "content", content));
    }

    /** Whether the user may act on m: the centre on every message, a department on its own. */
    static boolean mayHandle(JsonObject user, JsonObject m) {
        return admin(user) || Json.str(user, "depId").equals(Json.str(m, "depId"));
    }

    // ---------------------------------------------------------------- accounts

    private void accounts(Router router) {
        // LoginActivity: account (login name or phone) and password; data is the Token it keeps
        router.on("api/auth/jwt/officelogin", r -> {
            String name = r.str("userName", "username");
            synchronized (store) {
                JsonObject user = null;
                for (JsonElement e : store.list("zhengUsers")) {
                    JsonObject u = e.getAsJsonObject();
                    if (!name.isEmpty() && (name.equals(Json.str(u, "loginName")) || name.equals(Json.str(u, "mobilePhone")))) {
                        user = u;
                    }
                }
                if (user == null || !Json.str(user, "password").equals(r.str("password"))) {
                    return fail("账号或密码错误");
                }
                return ok(token(user));
            }
        });
        // RegActivity, ForgetPwdActivity: smsType 1 registers a number, 6 resets its password
        router.on("api/system/sms/sendSMS", r -> {
            String phone = r.str("mobilePhone");
            if (!phone.matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            synchronized (store) {
                boolean known = userByPhone(phone) != null;
                if ("1".equals(r.str("smsType")) && known) {
                    return fail("该手机号已注册");
                }
                if ("6".equals(r.str("smsType")) && !known) {
                    return fail("该手机号未注册");
                }
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                store.list("zhengSmsCodes").asList().removeIf(e -> Json.str(e.getAsJsonObject(), "mobilePhone").equals(phone));
                store.list("zhengSmsCodes").add(Json.obj("mobilePhone", phone, "code", code,
                        "expires", System.currentTimeMillis() + CODE_LIFETIME_MS));
                Backend.sendSms(phone, code);
            }
            return answer(200, "验证码已发送", null);
        });
        router.on("api/system/regist/registUser", r -> {
            String phone = r.str("mobilePhone");
            synchronized (store) {
                String wrong = checkCode(phone, r.str("verifyCode"));
                if (wrong != null) {
                    return fail(wrong);
                }
                if (userByPhone(phone) != null) {
                    return fail("该手机号已注册");
                }
                if (r.str("password").length() < 6) {
                    return fail("密码至少6位");
                }
                store.add("zhengUsers", "id", Json.obj("loginName", phone, "userName", "用户" + phone.substring(7),
                        "mobilePhone", phone, "password", r.str("password"), "roleCode", "User", "depId", "", "depName", "",
                        "post", "", "contactNO", "", "email", "", "address", "", "headImg", ""));
            }
            return answer(200, "注册成功", null);
        });
        router.on("api/system/password/forgetPassword", r -> {
            String phone = r.str("mobilePhone");
            synchronized (store) {
                String wrong = checkCode(phone, r.str("verifyCode"));
                if (wrong != null) {
                    return fail(wrong);
                }
                JsonObject user = userByPhone(phone);
                if (user == null) {
                    return fail("该手机号未注册");
                }
                user.addProperty("password", r.str("password"));
                dropSessions(user);
            }
            return answer(200, "密码已重置", null);
        });
        router.on("api/auth/jwt/quickLoginByPhone", r -> {
            String phone = r.str("mobilePhone");
            synchronized (store) {
                String wrong = checkCode(phone, r.str("verifyCode"));
                if (wrong != null) {
                    return fail(wrong);
                }
                JsonObject user = userByPhone(phone);
                return user == null ? fail("该手机号未注册") : ok(user(user));
            }
        });
        // ForgetPwdActivity2 (change password): the old password must match, the new one twice
        on(router, "api/system/password/moveChangePassword", (r, user) -> {
            if (!Json.str(user, "password").equals(r.str("oldPassword"))) {
                return fail("原密码错误");
            }
            String password = r.str("newPasswoed");
            if (password.length() < 6) {
                return fail("新密码至少6位");
            }
            if (!password.equals(r.str("confirmPassword"))) {
                return fail("两次输入的新密码不一致");
            }
            user.addProperty("password", password);
            dropSessions(user);
            return answer(200, "密码已修改", null);
        });
        on(router, "api/system/regist/loginOut", (r, user) -> {
            store.list("zhengSessions").asList().removeIf(e -> Json.str(e.getAsJsonObject(), "token").equals(r.header("token")));
            return ok(null);
        });
    }

    JsonObject userByPhone(String phone) {
        return store.find("zhengUsers", "mobilePhone", phone);
    }

    /** Null when code is the one last sent to phone and still valid (it is then used up), else the error. */
    String checkCode(String phone, String code) {
        JsonObject issued = store.find("zhengSmsCodes", "mobilePhone", phone);
        if (issued == null) {
            return "请先获取验证码";
        }
        if (issued.get("expires").getAsLong() < System.currentTimeMillis()) {
            store.list("zhengSmsCodes").remove(issued);
            return "验证码已过期，请重新获取";
        }
        if (!Json.str(issued, "code").equals(code)) {
            return "验证码错误";
        }
        store.list("zhengSmsCodes").remove(issued);
        return null;
    }

    JsonObject token(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.list("zhengSessions").add(Json.obj("token", token, "userId", Json.str(user, "id")));
        return Json.obj("accessToken", token, "roleCode", Json.str(user, "roleCode"), "depId", Json.str(user, "depId"),
                "depName", Json.str(user, "depName"), "userName", Json.str(user, "userName"),
                "loginName", Json.str(user, "loginName"), "userId", Json.str(user, "id"));
    }

    void dropSessions(JsonObject user) {
        store.list("zhengSessions").asList().removeIf(e -> Json.str(e.getAsJsonObject(), "userId").equals(Json.str(user, "id")));
    }

    static JsonObject user(JsonObject u) {
        return Json.obj("id", u.get("id").getAsInt(), "userName", Json.str(u, "userName"), "post", Json.str(u, "post"),
                "contactNO", Json.str(u, "contactNO"), "mobilePhone", Json.str(u, "mobilePhone"),
                "email", Json.str(u, "email"), "address", Json.str(u, "address"));
    }

    // ---------------------------------------------------------------- lists

    /** A list of messages: those of the user (a department sees its own) that keep passes, filtered and paged as asked. */
    private void list(Router router, String path, Predicate<JsonObject> keep) {
        on(router, path, (r, user) -> page(r, messages(r, user, keep), this::row));
    }

    JsonArray messages(Request r, JsonObject user, Predicate<JsonObject> keep) {
        String keywords = r.str("keywords", "keyWord");
        String dicCode = r.str("dicCode", "msgType");
        String depId = r.str("depId");
        String startDate = r.str("startDate");
        String endDate = r.str("endDate");
        String cityCode = r.str("cityCode");
        return Json.filter(store.list("zhengMessages"), m -> keep.test(m) && mayHandle(user, m)
                && (keywords.isEmpty() || Json.str(m, "msgTitle").contains(keywords) || Json.str(m, "msgId").contains(keywords))
                && (dicCode.isEmpty() || "0000".equals(dicCode) || dicCode.equals(Json.str(m, "dicCode")))
                && (depId.isEmpty() || !admin(user) || depId.equals(Json.str(m, "depId")))
                && (cityCode.isEmpty() || "0000".equals(cityCode) || cityCode.equals(Json.str(m, "cityCode")))
                && (startDate.isEmpty() || Json.str(m, "inDate").compareTo(startDate) >= 0)
                && (endDate.isEmpty() || Json.str(m, "inDate").substring(0, 10).compareTo(endDate) <= 0));
    }

    static JsonObject page(Request r, JsonArray all, java.util.function.Function<JsonObject, JsonObject> shape) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : Json.page(all, r.page(), r.pageSize(10))) {
            rows.add(shape.apply(e.getAsJsonObject()));
        }
        return ok(rows);
    }

    static Predicate<JsonObject> status(Integer... statuses) {
        Set<Integer> set = new HashSet<>(Arrays.asList(statuses));
        return m -> set.contains(status(m)) && !m.get("revoked").getAsBoolean();
    }

    /** A list row (the app's YglzNewestBean): title, department, date, state and the visible media's addresses. */
    JsonObject row(JsonObject m) {
        JsonArray pictures = new JsonArray();
        for (JsonElement p : m.getAsJsonArray("pictures")) {
            if (p.getAsJsonObject().get("visible").getAsBoolean()) {
                pictures.add(Json.str(p.getAsJsonObject(), "avatarUrl"));
            }
        }
        JsonArray videos = new JsonArray();
        for (JsonElement p : m.getAsJsonArray("videos")) {
            videos.add(Json.str(p.getAsJsonObject(), "avatarUrl"));
        }
        return Json.obj("msgId", Json.str(m, "msgId"), "mhId", Json.str(m, "mhId"), "msgTitle", Json.str(m, "msgTitle"),
                "msgContent", Json.str(m, "msgContent"), "depName", Json.str(m, "depName"), "inDate", Json.str(m, "inDate"),
                "status", status(m), "statusName", STATUS.get(status(m)), "hitCount", m.get("hitCount").getAsInt(),
                "pictureList", pictures, "videoList", videos, "videoThumbnail", Json.str(m, "videoThumbnail"),
                "place", Json.str(m, "place"), "dicName", Json.str(m, "dicName"));
    }

    /** The extension requests (of the user's department, or all for the centre), as rows that carry their aadid. */
    JsonObject extensionRows(Request r, JsonObject user, Predicate<JsonObject> keep) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : store.list("zhengExtensions")) {
            JsonObject x = e.getAsJsonObject();
            JsonObject m = store.find("zhengMessages", "mhId", Json.str(x, "mhId"));
            String state = Json.str(x, "approveState");
            String asked = r.str("status");
            boolean shown = asked.isEmpty() || ("1".equals(asked) && "0".equals(state)) || ("2".equals(asked) && "1".equals(state))
                    || ("3".equals(asked) && "-1".equals(state));
            if (m != null && shown && keep.test(x) && mayHandle(user, m)) {
                JsonObject row = row(m);
                row.addProperty("aadid", Json.str(x, "aadid"));
                row.addProperty("statusName", "1".equals(Json.str(x, "approveState")) ? "延期已通过"
                        : "-1".equals(Json.str(x, "approveState")) ? "延期未通过" : "延期待审核");
                rows.add(row);
            }
        }
        return ok(Json.page(rows, r.page(), r.pageSize(10)));
    }

    private void lists(Router router) {
        // a department's lists (MsgActivity, flag 0..7)
        list(router, "api/system/moveWork/getPendingMessage", status(5));
        list(router, "api/system/moveWork/getAcceptMessage", status(9));
        list(router, "api/system/moveWork/getReplyMessage", status(30));
        list(router, "api/system/moveWork/getApplyCloseMessage", status(80));
        list(router, "api/system/moveWork/getUnfinishedMessage", status(70));
        list(router, "api/system/moveWork/getFinishedMessage", status(99));
        on(router, "api/system/moveWork/getApplyExtensionMessage", (r, user) -> extensionRows(r, user, x -> true));
        list(router, "api/system/moveWork/getDepMessageQuery", m -> true);
        list(router, "api/system/moveWork/getFilterDepMessageQuery", m -> true);
        list(router, "api/system/moveWork/filterMessager", m -> true);
        list(router, "api/system/moveWork/applyFilterMessager", m -> true);
        // the centre's lists (MsgActivity and AdminMsgActivity, flag 0..12)
        list(router, "api/system/adminMessage/getAdminPendingMessage", status(0, -1));
        list(router, "api/system/adminMessage/filterPendingMessager", status(0, -1));
        list(router, "api/system/adminMessage/getAdminApprovedMessage", status(5));
        list(router, "api/system/adminMessage/getAdminAcceptMessage", status(9));
        list(router, "api/system/adminMessage/getAdminReplyMessage", status(30));
        list(router, "api/system/adminMessage/getAdminConcludeMessage", status(80));
        list(router, "api/system/adminMessage/getAdminFinishedMessage", status(99));
        list(router, "api/system/adminMessage/getAdminUnfinishedMessage", status(70));
        on(router, "api/system/adminMessage/getAdminApplyMessage", (r, user) -> extensionRows(r, user,
                x -> "0".equals(Json.str(x, "approveState"))));
        list(router, "api/system/adminMessage/getAdminRevokedMessage", m -> m.get("revoked").getAsBoolean());
        list(router, "api/system/adminMessage/getAdminIgnoredMessage", status(-9));
        list(router, "api/system/adminMessage/getAdminAfterMessage", status(99));
        list(router, "api/system/adminMessage/getfilterAdminAfterMessage", status(99));
        list(router, "api/system/adminMessage/getAdminOriginalMessage", m -> true);
        list(router, "api/system/moveWork/filterOriginalMessager", m -> true);
        list(router, "api/system/adminMessage/getAdminClassIcMessage", m -> m.get("classic").getAsBoolean());
        list(router, "api/system/moveWork/filterClassIcMessage", m -> m.get("classic").getAsBoolean());
        // the home grid's counts
        on(router, "api/system/messageOpreation/getListQuantity", (r, user) -> {
            int[] n = new int[5];
            for (JsonElement e : store.list("zhengMessages")) {
                JsonObject m = e.getAsJsonObject();
                if (!mayHandle(user, m) || m.get("revoked").getAsBoolean()) {
                    continue;
                }
                int s = status(m);
                n[0] += s == 5 ? 1 : 0;
                n[1] += s == 70 ? 1 : 0;
                n[2] += s == 0 || s == -1 ? 1 : 0;
                n[3] += s == 80 ? 1 : 0;
            }
            for (JsonElement e : store.list("zhengExtensions")) {
                n[4] += "0".equals(Json.str(e.getAsJsonObject(), "approveState")) ? 1 : 0;
            }
            return ok(Json.obj("getPendingMessage", n[0], "getUnfinishedMessage", n[1], "getAdminPendingMessage", n[2],
                    "getConcludeMessage", n[3], "getAdminApplyMessage", n[4]));
        });
        // the user's own messages (those written under the user's account)
        on(router, "api/system/cptMessage/getMyMessageList", (r, user) -> page(r,
                Json.filter(store.list("zhengMessages"), m -> Json.str(user, "id").equals(Json.str(m, "authorId"))), this::row));
    }

    // ---------------------------------------------------------------- details

    private void details(Router router) {
        on(router, "api/system/cptMessage/getMoveMessageDetail", (r, user) -> {
            JsonObject m = message(r);
            if (m == null || !mayHandle(user, m)) {
                return fail("留言不存在");
            }
            m.addProperty("hitCount", m.get("hitCount").getAsInt() + 1);
            return ok(detail(m, user));
        });
        // the detail of an extension request's message (aadid), or of a message the user wrote
        on(router, "api/system/cptMessage/getApplayMessageDetail", (r, user) -> {
            JsonObject x = store.find("zhengExtensions", "aadid", r.str("aadid"));
            JsonObject m = x != null ? store.find("zhengMessages", "mhId", Json.str(x, "mhId")) : message(r);
            boolean own = m != null && Json.str(user, "id").equals(Json.str(m, "authorId"));
            if (m == null || !(mayHandle(user, m) || (x == null && own))) {
                return fail("留言不存在");
            }
            JsonObject detail = detail(m, user);
            if (x != null) {
                detail.addProperty("aadid", Json.str(x, "aadid"));
                detail.addProperty("approveState", Json.str(x, "approveState"));
            }
            return ok(detail);
        });
        on(router, "api/system/detailPage/getMessageInfo", (r, user) -> {
            JsonObject m = message(r);
            return m == null ? fail("留言不存在") : ok(info(m, null));
        });
        on(router, "api/system/detailPage/getApplyMessageInfo", (r, user) -> {
            JsonObject x = store.find("zhengExtensions", "aadid", r.str("aadid"));
            JsonObject m = x == null ? null : store.find("zhengMessages", "mhId", Json.str(x, "mhId"));
            return m == null ? fail("申请不存在") : ok(info(m, x));
        });
        on(router, "api/system/messageOpreation/getOriginalMessage", (r, user) -> {
            JsonObject m = message(r);
            if (m == null) {
                return fail("留言不存在");
            }
            JsonObject original = m.getAsJsonObject("original");
            return ok(Json.obj("msgId", Json.str(m, "msgId"), "msgTitle", Json.str(original, "msgTitle"),
                    "msgContent", Json.str(original, "msgContent")));
        });
    }

    /** What the detail screens show of m (the app's MessageDetailBean); media hidden from the public only for the centre. */
    JsonObject detail(JsonObject m, JsonObject user) {
        JsonArray pictures = media(m.getAsJsonArray("pictures"), user);
        JsonArray videos = media(m.getAsJsonArray("videos"), user);
        boolean replyWaits = false;
        for (JsonElement e : m.getAsJsonArray("replies")) {
            replyWaits |= "0".equals(Json.str(e.getAsJsonObject(), "approveState"));
        }
        JsonArray writers = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("writers")) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            if (!admin(user) && w.get("phoneIsOpen").getAsInt() == 0) {
                w.addProperty("account", "");
            }
            writers.add(w);
        }
        return Json.obj("msgId", Json.str(m, "msgId"), "mhId", Json.str(m, "mhId"), "msgTitle", Json.str(m, "msgTitle"),
                "msgContent", Json.str(m, "msgContent"), "hitCount", m.get("hitCount").getAsInt(), "status", status(m),
                "statusName", STATUS.get(status(m)), "inDate", Json.str(m, "inDate"), "dicName", Json.str(m, "dicName"),
                "processamento", Json.str(m, "processamento"), "place", Json.str(m, "place"),
                "provinceName", Json.str(m, "provinceName"), "cityName", Json.str(m, "cityName"),
                "countryName", Json.str(m, "countryName"), "replyStatus", replyWaits ? 0 : 1,
                "open", m.get("open").getAsBoolean(), "phoneIsOpen", m.get("phoneIsOpen").getAsBoolean(),
                "pictureList", pictures, "videoList", videos, "messageLogList", m.get("log"), "tagList", m.get("tags"),
                "userInfo", writers, "deptReplyList", m.get("replies"));
    }

    static JsonArray media(JsonArray all, JsonObject user) {
        JsonArray shown = new JsonArray();
        for (JsonElement e : all) {
            if (admin(user) || e.getAsJsonObject().get("visible").getAsBoolean()) {
                shown.add(e);
            }
        }
        return shown;
    }

    /** The process record of m (the app's MessageDetai), with the extension request x when given. */
    static JsonObject info(JsonObject m, JsonObject x) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"msgId", "dicName", "source", "inDate", "provinceName", "cityName", "countryName",
                "place", "processamento", "depName", "replyDate", "auditDate", "limitDate", "overDate", "rejectReason", "ignoreReason"}) {
            info.addProperty(field, Json.str(m, field));
        }
        if (x != null) {
            for (String field : new String[]{"approveState", "reason", "addDate", "approveRemark", "applyDate", "approveDate"}) {
                info.addProperty(field, Json.str(x, field));
            }
        }
        return info;
    }

    // ---------------------------------------------------------------- handling of a message

    private interface Step {
        Object apply(Request r, JsonObject user, JsonObject m);
    }

    /** A step on the message the request names, by a user who may handle it. */
    private void step(Router router, String path, Step step) {
        on(router, path, (r, user) -> {
            JsonObject m = message(r);
            if (m == null) {
                return fail("留言不存在");
            }
            if (!mayHandle(user, m)) {
                return fail("无权操作该留言");
            }
            return step.apply(r, user, m);
        });
    }

    private void handling(Router router) {
        // the centre sends a message to the departments (depId: their ids, comma separated; dicCode: the transfer mode)
        step(router, "api/system/messageOpreation/nuclearTransferMessage", (r, user, m) -> {
            String[] depIds = r.str("depId").split(",");
            JsonObject dept = store.find("zhengDepartments", "depId", depIds[0].trim());
            if (dept == null) {
                return fail("请设置受理部门");
            }
            JsonObject mode = find(store.object("zhengDicts").getAsJsonArray("transferModes"), "dicCode", r.str("dicCode"));
            m.addProperty("depId", Json.str(dept, "depId"));
            m.addProperty("depName", Json.str(dept, "depName"));
            m.addProperty("processamento", mode == null ? "" : Json.str(mode, "dicName"));
            m.addProperty("auditDate", now());
            m.addProperty("limitDate", LocalDate.now().plusDays(15).toString());
            m.addProperty("revoked", false);
            log(m, Json.str(user, "depName"), (status(m) == 99 ? "续办，" : "") + "核转至" + Json.str(dept, "depName"));
            setStatus(m, 5);
            return ok(new JsonArray());
        });
        // the centre takes a transfer back (撤销留言)
        step(router, "api/system/messageOpreation/AuditReject", (r, user, m) -> {
            if (status(m) != 5) {
                return fail("该留言已被受理，不能撤销");
            }
            m.addProperty("revoked", true);
            setStatus(m, 0);
            log(m, Json.str(user, "depName"), "撤销核转");
            return ok(null);
        });
        step(router, "api/system/messageOpreation/ignoreMessage", (r, user, m) -> {
            if (r.str("ignoreReason").isEmpty()) {
                return fail("请选择忽略原因");
            }
            m.addProperty("ignoreReason", r.str("ignoreReason"));
            setStatus(m, -9);
            log(m, Json.str(user, "depName"), "忽略留言：" + r.str("ignoreReason"));
            return ok(null);
        });
        step(router, "api/system/messageOpreation/setRevokeIgnore", (r, user, m) -> {
            if (status(m) != -9) {
                return fail("该留言未被忽略");
            }
            m.addProperty("ignoreReason", "");
            setStatus(m, 0);
            log(m, Json.str(user, "depName"), "撤销忽略");
            return ok(null);
        });
        step(router, "api/system/messageOpreation/setMessageIsOpen", (r, user, m) -> {
            m.addProperty("open", "true".equals(r.str("isOpen")));
            return ok(null);
        });
        step(router, "api/system/messageOpreation/setMessagePhoneIsOpen", (r, user, m) -> {
            boolean open = "true".equals(r.str("phoneIsOpen"));
            m.addProperty("phoneIsOpen", open);
            for (JsonElement w : m.getAsJsonArray("writers")) {
                w.getAsJsonObject().addProperty("phoneIsOpen", open ? 1 : 0);
            }
            return ok(null);
        });
        step(router, "api/system/messageOpreation/updateMessageType", (r, user, m) -> {
            JsonObject type = find(store.object("zhengDicts").getAsJsonArray("messageTypes"), "dicCode", r.str("msgTypeId"));
            if (type == null) {
                return fail("请选择留言类型");
            }
            m.addProperty("dicCode", Json.str(type, "dicCode"));
            m.addProperty("dicName", Json.str(type, "dicName"));
            return ok(null);
        });
        step(router, "api/system/messageOpreation/setHidePictureAndVideo", (r, user, m) -> {
            for (String kind : new String[]{"pictures", "videos"}) {
                for (JsonElement e : m.getAsJsonArray(kind)) {
                    if (Json.str(e.getAsJsonObject(), "avatarUrl").equals(r.str("avatarUrl"))) {
                        e.getAsJsonObject().addProperty("visible", "true".equals(r.str("IsVisible")));
                        return ok(null);
                    }
                }
            }
            return fail("图片或视频不存在");
        });
        // editing a message's text: locked for one user at a time; the first text stays as the original
        step(router, "api/system/messageOpreation/getEdit_Lock", (r, user, m) -> {
            String holder = Json.str(m, "editLock");
            if (!holder.isEmpty() && !holder.equals(Json.str(user, "id"))) {
                return fail("该留言正在被他人编辑");
            }
            m.addProperty("editLock", Json.str(user, "id"));
            return ok(null);
        });
        step(router, "api/system/messageOpreation/getEdit_Unlock", (r, user, m) -> {
            if (Json.str(m, "editLock").equals(Json.str(user, "id"))) {
                m.addProperty("editLock", "");
            }
            return ok(null);
        });
        step(router, "api/system/messageOpreation/editModifyMsgContent", (r, user, m) -> {
            if (!Json.str(m, "editLock").equals(Json.str(user, "id"))) {
                return fail("请先锁定编辑");
            }
            if (r.str("msgTitle").trim().isEmpty() || r.str("msgContent").trim().isEmpty()) {
                return fail("标题和内容不能为空");
            }
            m.addProperty("msgTitle", r.str("msgTitle"));
            m.addProperty("msgContent", r.str("msgContent"));
            m.addProperty("editLock", "");
            log(m, Json.str(user, "depName"), "修改留言内容");
            return ok(null);
        });
        step(router, "api/system/tag/addMessageTag", (r, user, m) -> {
            JsonArray tags = new JsonArray();
            for (String id : r.str("tagList").split(",")) {
                for (JsonElement group : store.list("zhengTags")) {
                    JsonObject tag = find(group.getAsJsonObject().getAsJsonArray("Tag"), "TagID", id.trim());
                    if (tag != null) {
                        tags.add(Json.obj("tagId", tag.get("TagID").getAsInt(), "tagName", Json.str(tag, "TagName")));
                    }
                }
            }
            m.add("tags", tags);
            return ok(new JsonArray());
        });
        // a department: accept, forward to another department, reply, ask for time, ask to close
        step(router, "api/system/messageOpreation/messageAcceptance", (r, user, m) -> {
            if (status(m) != 5) {
                return fail("该留言不是待受理状态");
            }
            m.addProperty("replyDate", now());
            setStatus(m, 9);
            log(m, Json.str(user, "depName"), "受理留言");
            return ok(null);
        });
        step(router, "api/system/messageOpreation/setMessageForwarding", (r, user, m) -> {
            JsonObject dept = store.find("zhengDepartments", "depId", r.str("depId").split(",")[0]);
            if (dept == null) {
                return fail("请选择转发部门");
            }
            if (Json.str(dept, "depId").equals(Json.str(m, "depId"))) {
                return fail("不能转发给本部门");
            }
            log(m, Json.str(user, "depName"), "转发至" + Json.str(dept, "depName") + (r.str("reason").isEmpty() ? "" : "：" + r.str("reason")));
            m.addProperty("depId", Json.str(dept, "depId"));
            m.addProperty("depName", Json.str(dept, "depName"));
            setStatus(m, 5);
            return ok(null);
        });
        step(router, "api/system/messageOpreation/setMessageReply", (r, user, m) -> {
            if (status(m) != 9 && status(m) != 30 && status(m) != 70) {
                return fail("请先受理留言");
            }
            if (r.str("replyContent").trim().isEmpty()) {
                return fail("回复内容不能为空");
            }
            JsonArray replies = m.getAsJsonArray("replies");
            replies.add(Json.obj("replyId", Json.str(m, "mhId") + "-" + (replies.size() + 1), "depName", Json.str(user, "depName"),
                    "replyContent", r.str("replyContent"), "replyDate", now(), "approveState", "0", "approveRemark", "",
                    "isOpen", "1".equals(r.str("isOpen")) || "true".equals(r.str("isOpen"))));
            setStatus(m, 30);
            log(m, Json.str(user, "depName"), "回复留言");
            return ok(null);
        });
        step(router, "api/system/messageOpreation/setApplyApplication", (r, user, m) -> {
            int days;
            try {
                days = Integer.parseInt(r.str("addDate").trim());
            } catch (NumberFormatException e) {
                return fail("请填写延期天数");
            }
            if (days <= 0 || days > 30) {
                return fail("延期天数应在1到30天之间");
            }
            for (JsonElement e : store.list("zhengExtensions")) {
                JsonObject x = e.getAsJsonObject();
                if (Json.str(x, "mhId").equals(Json.str(m, "mhId")) && "0".equals(Json.str(x, "approveState"))) {
                    return fail("该留言已有待审核的延期申请");
                }
            }
            store.add("zhengExtensions", "aadid", Json.obj("mhId", Json.str(m, "mhId"), "addDate", String.valueOf(days),
                    "reason", r.str("reason"), "applyDate", now(), "approveState", "0", "approveRemark", "", "approveDate", ""));
            log(m, Json.str(user, "depName"), "申请延期" + days + "天");
            return ok(null);
        });
        // ShenDoActivity: a department asks to close (80); the centre concludes (99, scores kept)
        step(router, "api/system/messageOpreation/setMessageClose", (r, user, m) -> {
            if (status(m) != 30 && status(m) != 70) {
                return fail("请先回复留言");
            }
            m.add("score", scores(r));
            setStatus(m, 80);
            log(m, Json.str(user, "depName"), "申请办结");
            return ok(null);
        });
        step(router, "api/system/messageOpreation/setConcludeMessageAdmin", (r, user, m) -> {
            if (!admin(user)) {
                return fail("无权操作该留言");
            }
            for (JsonElement e : m.getAsJsonArray("replies")) {
                if ("0".equals(Json.str(e.getAsJsonObject(), "approveState"))) {
                    return fail("存在未审核的部门回复信息");
                }
            }
            m.add("score", scores(r));
            m.addProperty("classic", "true".equals(r.str("isClassic")));
            m.addProperty("overDate", now());
            setStatus(m, 99);
            log(m, Json.str(user, "depName"), "审结留言");
            return ok(null);
        });
        // TurnActivity: the centre sends a closing back (70) with a reason
        step(router, "api/system/messageOpreation/auditOverReject", (r, user, m) -> {
            if (!admin(user) || status(m) != 80) {
                return fail("该留言不是申请办结状态");
            }
            if (r.str("reason").isEmpty()) {
                return fail("请选择驳回原因");
            }
            m.addProperty("rejectReason", r.str("reason"));
            setStatus(m, 70);
            log(m, Json.str(user, "depName"), "驳回办结：" + r.str("reason"));
            return ok(null);
        });
        on(router, "api/system/messageOpreation/getDepScoreTag", (r, user) -> score(r));
        on(router, "api/system/messageOpreation/getAdminScoreTag", (r, user) -> score(r));
    }

    static JsonObject scores(Request r) {
        JsonObject s = new JsonObject();
        for (String field : new String[]{"typeAcore", "acceptAcore", "efficiency", "backstageAcore", "moneyReturn", "moneyInput", "moneyFine", "personPunish"}) {
            s.addProperty(field, r.str(field));
        }
        s.addProperty("tagAcore", r.str("tagAcore"));
        return s;
    }

    /**
     * The scores the handling of m has earned before anyone scored it: the claim counts as
     * reasonable (1); acceptance within a day of the transfer is timely (11, else 12); closing by the
     * time limit is on time (21), later with an approved extension extended (22), else overdue (23).
     */
    JsonObject assessed(JsonObject m) {
        JsonObject s = new JsonObject();
        s.addProperty("typeAcore", "1");
        String transferred = Json.str(m, "auditDate");
        String accepted = Json.str(m, "replyDate");
        boolean timely = transferred.isEmpty() || accepted.isEmpty()
                || !LocalDateTime.parse(accepted, TIME).isAfter(LocalDateTime.parse(transferred, TIME).plusDays(1));
        s.addProperty("acceptAcore", timely ? "11" : "12");
        String limit = Json.str(m, "limitDate");
        boolean extended = !Json.filter(store.list("zhengExtensions"), x -> Json.str(x, "mhId").equals(Json.str(m, "mhId"))
                && "1".equals(Json.str(x, "approveState"))).isEmpty();
        s.addProperty("efficiency", limit.isEmpty() || !LocalDate.now().isAfter(LocalDate.parse(limit)) ? "21" : extended ? "22" : "23");
        return s;
    }

    /** The scores given to a message (the app's ScoreDeptBean), as ids of score types ("0": none given yet). */
    Object score(Request r) {
        JsonObject m = message(r);
        if (m == null) {
            return fail("留言不存在");
        }
        JsonObject s = m.has("score") ? m.getAsJsonObject("score") : assessed(m);
        JsonObject answer = new JsonObject();
        for (String field : new String[]{"typeAcore", "acceptAcore", "efficiency", "backstageAcore"}) {
            String id = Json.str(s, field).replaceFirst("\\.0$", "");
            answer.add(field, "backstageAcore".equals(field) && id.isEmpty() ? null : Json.obj("stid", id.isEmpty() ? "0" : id));
        }
        JsonArray tags = new JsonArray();
        for (String id : Json.str(s, "tagAcore").replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (!id.isEmpty()) {
                tags.add(Json.obj("stid", id.replaceFirst("\\.0$", "")));
            }
        }
        answer.add("tagAcore", tags);
        for (String field : new String[]{"moneyReturn", "moneyInput", "moneyFine", "personPunish"}) {
            answer.addProperty(field, Json.str(s, field));
        }
        return ok(answer);
    }

    // ---------------------------------------------------------------- reviews: replies, comments, extensions

    JsonObject reply(String replyId) {
        for (JsonElement e : store.list("zhengMessages")) {
            for (JsonElement reply : e.getAsJsonObject().getAsJsonArray("replies")) {
                if (Json.str(reply.getAsJsonObject(), "replyId").equals(replyId)) {
                    return reply.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private void reviews(Router router) {
        on(router, "api/system/messageOpreation/setMessageReplyApproveState", (r, user) -> {
            JsonObject reply = reply(r.str("replyId"));
            if (!admin(user) || reply == null) {
                return fail("回复不存在");
            }
            String state = r.str("approveState");
            reply.addProperty("approveState", "1".equals(state) ? "1" : "-1");
            reply.addProperty("approveRemark", r.str("approveRemark"));
            return ok(null);
        });
        on(router, "api/system/messageOpreation/updateMessageReplyContent", (r, user) -> {
            JsonObject reply = reply(r.str("replyId"));
            if (reply == null) {
                return fail("回复不存在");
            }
            if (r.str("replyContent").trim().isEmpty()) {
                return fail("回复内容不能为空");
            }
            reply.addProperty("replyContent", r.str("replyContent"));
            return ok(null);
        });
        // comments on messages: written by users, shown once the centre approved them
        on(router, "api/system/cptMessage/getAllCommentList", (r, user) -> ok(Json.page(Json.filter(store.list("zhengComments"),
                c -> Json.str(c, "msgId").equals(r.str("msgId")) && ("1".equals(Json.str(c, "approveState"))
                        || Json.str(c, "userId").equals(Json.str(user, "id")))), r.page(), r.pageSize(10))));
        on(router, "api/system/adminMessage/getAdminMessageCommentList", (r, user) -> admin(user)
                ? ok(Json.page(Json.filter(store.list("zhengComments"), c -> "0".equals(Json.str(c, "approveState"))), r.page(), r.pageSize(10)))
                : fail("无权查看"));
        on(router, "api/system/cptMessage/publishMessageComment", (r, user) -> {
            JsonObject m = message(r);
            if (m == null) {
                return fail("留言不存在");
            }
            if (r.str("comment").trim().isEmpty()) {
                return fail("评论内容不能为空");
            }
            store.add("zhengComments", "commentID", Json.obj("msgId", Json.str(m, "msgId"), "msgTitle", Json.str(m, "msgTitle"),
                    "userId", Json.str(user, "id"), "userName", Json.str(user, "userName"), "headImg", Json.str(user, "headImg"),
                    "comment", r.str("comment"), "inDate", now(), "approveState", "0"));
            return ok(new JsonArray());
        });
        on(router, "api/system/messageOpreation/getMessageCommentStatus", (r, user) -> {
            JsonObject c = store.find("zhengComments", "commentID", r.str("commentId"));
            return c == null ? fail("评论不存在") : ok(Json.obj("approveState", Json.str(c, "approveState")));
        });
        Handler review = (r, user) -> {
            JsonObject c = store.find("zhengComments", "commentID", r.str("commentId"));
            if (!admin(user) || c == null) {
                return fail("评论不存在");
            }
            c.addProperty("approveState", "-1".equals(r.str("approveState")) ? "-1" : "1");
            c.addProperty("approveRemark", r.str("approveRemark"));
            return ok(null);
        };
        on(router, "api/system/messageOpreation/updateMessageCommentStatus", review);
        on(router, "api/system/messageOpreation/updateMessageComment", review);
        on(router, "api/system/cptMessage/getMyCommentList", (r, user) -> ok(Json.page(Json.filter(store.list("zhengComments"),
                c -> Json.str(c, "userId").equals(Json.str(user, "id"))), r.page(), r.pageSize(10))));
        // extension requests: the asked days and reason, then the centre's review (status 1 passes)
        on(router, "api/system/adminMessage/getApplyDateAndReason", (r, user) -> {
            JsonObject x = store.find("zhengExtensions", "aadid", r.str("aadid"));
            return x == null ? fail("申请不存在") : ok(Json.obj("applyDate", Json.str(x, "addDate"), "reason", Json.str(x, "reason")));
        });
        on(router, "api/system/messageOpreation/auditApplyAppDate", (r, user) -> {
            JsonObject x = store.find("zhengExtensions", "aadid", r.str("aadid"));
            if (!admin(user) || x == null) {
                return fail("申请不存在");
            }
            if (!"0".equals(Json.str(x, "approveState"))) {
                return fail("该申请已审核");
            }
            boolean pass = "1".equals(r.str("status"));
            x.addProperty("approveState", pass ? "1" : "-1");
            x.addProperty("approveRemark", r.str("comment"));
            x.addProperty("approveDate", now());
            JsonObject m = store.find("zhengMessages", "mhId", Json.str(x, "mhId"));
            if (pass && m != null) {
                LocalDate limit = Json.str(m, "limitDate").isEmpty() ? LocalDate.now() : LocalDate.parse(Json.str(m, "limitDate"));
                m.addProperty("limitDate", limit.plusDays(Integer.parseInt(Json.str(x, "addDate"))).toString());
            }
            if (m != null) {
                log(m, Json.str(user, "depName"), (pass ? "同意" : "不同意") + "延期" + Json.str(x, "addDate") + "天");
            }
            return ok(null);
        });
    }

    // ---------------------------------------------------------------- dictionaries, regions, departments

    static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            if (Json.str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void dictionary(Router router, String path, String name) {
        on(router, path, (r, user) -> ok(store.object("zhengDicts").get(name)));
    }

    private void dictionaries(Router router) {
        dictionary(router, "api/system/dictionary/getMessageTypeList", "messageTypes");
        dictionary(router, "api/system/dictionary/getApprovalStatus", "approvalStatus");
        dictionary(router, "api/system/dictionary/getRejectReason", "rejectReasons");
        dictionary(router, "api/system/dictionary/getTransferMode", "transferModes");
        dictionary(router, "api/system/dictionary/getIgnoreReason", "ignoreReasons");
        dictionary(router, "api/system/dictionary/getDepartmentCategory", "departmentCategories");
        dictionary(router, "api/system/cptScoreTag/getScoreTypeList", "scoreTypes");
        on(router, "api/system/tag/getTagList", (r, user) -> {
            String keyWord = r.str("keyWord");
            JsonArray groups = new JsonArray();
            for (JsonElement e : store.list("zhengTags")) {
                JsonObject group = e.getAsJsonObject().deepCopy();
                group.add("Tag", Json.filter(group.getAsJsonArray("Tag"), t -> Json.str(t, "TagName").contains(keyWord)));
                if (group.getAsJsonArray("Tag").size() > 0) {
                    groups.add(group);
                }
            }
            return ok(groups);
        });
        on(router, "api/system/region/getAllCityAndProvinceList", (r, user) -> ok(store.object("zhengRegions").get("cities")));
        on(router, "api/system/region/getCountyListByCity", (r, user) -> ok(children("counties", r.str("cityCode"))));
        on(router, "api/system/region/getTownListByCountry", (r, user) -> ok(children("towns", r.str("countyCode"))));
        // departments by region (ToDeptBean: a region with its departments), filtered by region, category and
        // name; a search by name alone (the pickers' search field) answers the departments themselves (DeptBean)
        Handler grouped = (r, user) -> {
            String name = r.str("depName");
            String cityCode = r.str("cityCode");
            String category = r.str("dicCode");
            if (!name.isEmpty() && cityCode.isEmpty() && category.isEmpty()) {
                JsonArray flat = new JsonArray();
                for (JsonElement d : departments(name, "")) {
                    flat.add(Json.obj("depId", Json.str(d.getAsJsonObject(), "depId"), "depName", Json.str(d.getAsJsonObject(), "depName")));
                }
                return ok(flat);
            }
            JsonArray groups = new JsonArray();
            for (JsonElement c : store.object("zhengRegions").getAsJsonArray("cities")) {
                String code = Json.str(c.getAsJsonObject(), "regionCode");
                if (!cityCode.isEmpty() && !"0000".equals(cityCode) && !cityCode.equals(code)) {
                    continue;
                }
                JsonArray depts = new JsonArray();
                for (JsonElement d : departments(name, category)) {
                    if (Json.str(d.getAsJsonObject(), "regionCode").equals(code)) {
                        depts.add(Json.obj("depId", Json.str(d.getAsJsonObject(), "depId"), "depName", Json.str(d.getAsJsonObject(), "depName")));
                    }
                }
                if (depts.size() > 0) {
                    groups.add(Json.obj("regionCode", code, "regionName", Json.str(c.getAsJsonObject(), "regionName"), "depmentList", depts));
                }
            }
            return ok(groups);
        };
        on(router, "api/system/dictionary/getDepartmentDepId", grouped);
        on(router, "api/system/dictionary/getAdminDepartmentDepId", grouped);
        // departments as a flat list (DeptBean), by name
        on(router, "api/system/comDepartment/getDepartmentList", (r, user) -> {
            JsonArray flat = new JsonArray();
            for (JsonElement d : departments(r.str("keyWord", "depName"), "")) {
                flat.add(Json.obj("depId", Json.str(d.getAsJsonObject(), "depId"), "depName", Json.str(d.getAsJsonObject(), "depName")));
            }
            return ok(Json.page(flat, r.page(), r.pageSize(50)));
        });
    }

    JsonArray children(String kind, String parent) {
        JsonElement list = store.object("zhengRegions").getAsJsonObject(kind).get(parent);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    JsonArray departments(String name, String category) {
        return Json.filter(store.list("zhengDepartments"), d -> Json.str(d, "depName").contains(name)
                && (category.isEmpty() || "0000".equals(category) || category.equals(Json.str(d, "dicCode"))));
    }

    // ---------------------------------------------------------------- the user's own data

    private void mine(Router router) {
        on(router, "api/system/moveWork/gerSysUserInfo", (r, user) -> ok(user(user)));
        on(router, "api/system/user/getUserInfo", (r, user) -> ok(user(user)));
        Handler update = (r, user) -> {
            String phone = r.str("mobilePhone");
            if (r.str("userName").trim().isEmpty()) {
                return fail("姓名不能为空");
            }
            if (!phone.isEmpty() && !phone.matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            for (String field : new String[]{"userName", "post", "contactNO", "mobilePhone", "email", "address"}) {
                if (r.params.has(field)) {
                    user.addProperty(field, r.str(field));
                }
            }
            return answer(200, "保存成功", null);
        };
        on(router, "api/system/moveWork/updateSysUserInfo", update);
        on(router, "api/system/user/updateUserInfo", update);
        on(router, "api/system/user/getUserSet", (r, user) -> ok(Json.obj("result", "")));
        on(router, "api/system/comNotice/getMyNoticeStatus", (r, user) -> {
            boolean unread = !Json.filter(notices(user), n -> !n.get("read").getAsBoolean()).isEmpty();
            return ok(Json.obj("myNoticeStatus", unread ? 1 : 0));
        });
        // the notices of the user's department (or all for the centre); listing them reads them
        on(router, "api/system/comNotice/getMyNoticeList", (r, user) -> {
            JsonArray page = Json.page(notices(user), r.page(), r.pageSize(10));
            for (JsonElement n : page) {
                n.getAsJsonObject().addProperty("read", true);
            }
            return ok(page);
        });
        on(router, "api/system/moveWork/getHideAndShow", (r, user) -> ok(Json.obj("show", true)));
    }

    JsonArray notices(JsonObject user) {
        return Json.filter(store.list("zhengNotices"), n -> admin(user) || Json.str(n, "depId").isEmpty()
                || Json.str(n, "depId").equals(Json.str(user, "depId")));
    }

    // ---------------------------------------------------------------- pictures

    private void files(Router router) {
        // the reply and edit screens upload a picture (form part "image") and insert the address answered
        Router.Endpoint upload = r -> {
            byte[] file = r.part("image");
            if (file == null) {
                return fail("请选择图片");
            }
            String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            uploads.put(name, file);
            return ok(Json.obj("image", FILE_URL + name, "imageId", name));
        };
        router.on("api/system/appWechat/publishPicture/", upload);
        router.on("api/system/appWechat/publishPicture", upload);
        // PublishActivity: a video of a new message (form part "Video")
        router.on("api/system/appWechat/publishVideo", r -> {
            byte[] file = r.part("Video");
            if (file == null) {
                return fail("请选择视频");
            }
            String name = UUID.randomUUID().toString().replace("-", "") + ".mp4";
            uploads.put(name, file);
            return ok(Json.obj("video", FILE_URL + name, "videoId", name));
        });
        // PublishActivity: a citizen's new message with the pictures and videos uploaded before (fileIdStr)
        on(router, "api/system/appWechat/wechatPublishMessage", (r, user) -> {
            JsonObject type = find(store.object("zhengDicts").getAsJsonArray("messageTypes"), "dicCode", r.str("msgType"));
            String title = r.str("msgTitle").trim();
            if (type == null) {
                return fail("请选择诉求类型");
            }
            if (title.length() < 10 || title.length() > 25) {
                return fail("留言标题字数在10-25之间");
            }
            if (r.str("msgContent").trim().isEmpty() || r.str("msgContent").length() > 500) {
                return fail("留言内容字数在500以内");
            }
            JsonObject city = find(store.object("zhengRegions").getAsJsonArray("cities"), "regionCode", r.str("cityCode"));
            if (city == null) {
                return fail("请选择事发地点");
            }
            JsonArray pictures = new JsonArray();
            JsonArray videos = new JsonArray();
            for (String id : r.str("fileIdStr").split(",")) {
                if (uploads.containsKey(id.trim())) {
                    (id.trim().endsWith(".mp4") ? videos : pictures).add(Json.obj("avatarUrl", FILE_URL + id.trim(), "visible", true));
                }
            }
            JsonObject county = find(children("counties", r.str("cityCode")), "regionCode", r.str("countyCode"));
            JsonObject m = Json.obj("msgTitle", title, "msgContent", r.str("msgContent"), "dicCode", Json.str(type, "dicCode"),
                    "dicName", Json.str(type, "dicName"), "status", 0, "inDate", now(), "source", "手机客户端",
                    "provinceName", "本省", "cityName", Json.str(city, "regionName"),
                    "countryName", county == null ? "" : Json.str(county, "regionName"), "cityCode", r.str("cityCode"),
                    "place", r.str("place"), "hitCount", 0, "open", !"false".equals(r.str("isOpen")),
                    "phoneIsOpen", "true".equals(r.str("phoneIsOpen")), "depId", "", "depName", "", "processamento", "",
                    "limitDate", "", "replyDate", "", "auditDate", "", "overDate", "", "rejectReason", "", "ignoreReason", "",
                    "revoked", false, "classic", false, "editLock", "", "authorId", Json.str(user, "id"),
                    "pictures", pictures, "videos", videos, "videoThumbnail", "", "tags", new JsonArray(),
                    "writers", new JsonArray(), "replies", new JsonArray(), "log", new JsonArray(),
                    "original", Json.obj("msgTitle", title, "msgContent", r.str("msgContent")));
            m.getAsJsonArray("writers").add(Json.obj("userName", Json.str(user, "userName"), "account", Json.str(user, "mobilePhone"),
                    "headImg", Json.str(user, "headImg"), "phoneIsOpen", "true".equals(r.str("phoneIsOpen")) ? 1 : 0));
            store.add("zhengMessages", "mhId", m);
            m.addProperty("msgId", LocalDate.now().getYear() + String.format("%04d", Integer.parseInt(Json.str(m, "mhId")) - 5000));
            log(m, "市民诉求中心", "收到留言");
            return answer(200, "提交成功", null);
        });
        // MyFragment: a new photo (form part "headImg") of the user given by the userId header
        router.on("api/system/user/updateHeadImg", r -> {
            byte[] file = r.part("headImg");
            synchronized (store) {
                JsonObject user = store.find("zhengUsers", "id", r.header("userId"));
                if (file == null || user == null) {
                    return fail("上传失败");
                }
                String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
                uploads.put(name, file);
                user.addProperty("headImg", FILE_URL + name);
                return ok(Json.obj("headImg", FILE_URL + name));
            }
        });
        router.on("api/system/zheng/file", r -> {
            byte[] file = uploads.get(r.str("name"));
            return file == null ? fail("文件不存在") : file;
        });
    }

}
