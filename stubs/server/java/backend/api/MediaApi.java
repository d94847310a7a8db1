package backend.api;

import backend.Api;
import backend.Json;
import backend.Request;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The politics message board (module_newspaper: data/sunMessages.json, sunRegions.json, sunTypes.json,
 * sunScoreTags.json; answers {"statusCode":..,"message":..,"data":..}, the user known by the access token
 * of ZLgetToken), the video tab (data/videos.json, lives.json, albums.json) and a reporter's live
 * streams (data/reporterLives.json, old-API "rc" answers).
 */
public final class MediaApi implements Api {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(Router router) {
        Store store = router.store;
        registerPolitics(router, store);
        registerVideo(router, store);
        registerRecorder(router, store);
    }

    // ---------------------------------------------------------------- politics

    private void registerPolitics(Router router, Store store) {
        // SunPoliticsP: the board's figures, over the messages that are open to all
        router.on("api/system/acceptStatic/getDataCollect", r -> {
            synchronized (store) {
                JsonArray open = open(store);
                String year = String.valueOf(LocalDateTime.now().getYear());
                double totalFund = 0, yearFund = 0;
                int yearProblems = 0;
                Set<String> deps = new HashSet<>();
                for (JsonElement e : open) {
                    JsonObject m = e.getAsJsonObject();
                    double fund = m.has("fund") ? m.get("fund").getAsDouble() : 0;
                    totalFund += fund;
                    deps.add(Json.str(m, "depId"));
                    if (Json.str(m, "addDate").startsWith(year)) {
                        yearFund += fund;
                        yearProblems++;
                    }
                }
                return zl(200, "success", Json.obj("totalProblem", String.valueOf(open.size()), "thisYearProblem", String.valueOf(yearProblems),
                        "depNumber", String.valueOf(deps.size()), "totalFund", money(totalFund), "thisYearFund", money(yearFund)));
            }
        });
        // the "newest" tab: open messages, newest first
        router.on("api/system/homePage/getNewestMessageList", r -> {
            synchronized (store) {
                return zl(200, "success", Json.page(sorted(open(store), "addDate"), r.page(), r.pageSize(10)));
            }
        });
        // the "all replies" list: open messages that a department answered, latest answer first
        router.on("api/system/cptMessage/getAllMessageList", r -> {
            synchronized (store) {
                JsonArray replied = Json.filter(open(store), m -> m.getAsJsonArray("deptReplyList").size() > 0);
                return zl(200, "success", Json.page(sorted(replied, "replyDate"), r.page(), r.pageSize(10)));
            }
        });
        // SunSearchActivity: open messages whose title or text holds the keywords
        router.on("api/system/homePage/getMessageList", r -> {
            String keywords = r.str("keywords").trim();
            if (keywords.isEmpty()) {
                return zl(400, "请输入关键词", null);
            }
            synchronized (store) {
                JsonArray found = Json.filter(open(store), m -> Json.str(m, "msgTitle").contains(keywords) || Json.str(m, "msgContent").contains(keywords));
                JsonArray page = Json.page(sorted(found, "addDate"), r.page(), r.pageSize(10));
                for (JsonElement e : page) {
                    e.getAsJsonObject().add("highlightMap", Json.obj("msgId", Json.str(e.getAsJsonObject(), "msgTitle")
                            .replace(keywords, "<font color='#E8373C'>" + keywords + "</font>")));
                }
                return zl(200, "success", page);
            }
        });
        // MySunListActivity: the user's own messages, whatever their state
        router.on("api/system/cptMessage/getMyMessageList", r -> {
            JsonObject session = zlSession(store, r);
            if (session == null) {
                return zl(401, "请先登录", null);
            }
            synchronized (store) {
                JsonArray mine = Json.filter(store.list("sunMessages"), m -> Json.str(m, "userId").equals(Json.str(session, "userId")));
                return zl(200, "success", Json.page(view(sorted(mine, "addDate"), 1), r.page(), r.pageSize(10)));
            }
        });
        // SunDetailInfoActivity (type 1): an open message; each look counts
        router.on("api/system/cptMessage/getMessageDetail", r -> {
            synchronized (store) {
                JsonObject m = store.find("sunMessages", "msgId", r.str("msgId"));
                if (m == null || !isOpen(m)) {
                    return zl(404, "留言不存在", null);
                }
                m.addProperty("hitCount", m.get("hitCount").getAsInt() + 1);
                // the daily app's detail (YglzMsgDetailActivity) also reads the comment count, the first comments and inDate
                JsonObject out = m.deepCopy();
                JsonArray comments = Json.filter(store.list("sunComments"), c -> Json.str(c, "msgId").equals(Json.str(m, "msgId")));
                out.addProperty("commentCount", comments.size());
                out.add("commentList", Json.page(comments, 1, 3));
                out.addProperty("inDate", Json.str(m, "addDate"));
                return zl(200, "success", out);
            }
        });
        // SunDetailInfoActivity (type 2): one of the user's own messages
        router.on("api/system/cptMessage/getMyMessageDetail", r -> {
            JsonObject session = zlSession(store, r);
            if (session == null) {
                return zl(401, "请先登录", null);
            }
            synchronized (store) {
                JsonObject m = store.find("sunMessages", "msgId", r.str("msgId"));
                if (m == null || !Json.str(m, "userId").equals(Json.str(session, "userId"))) {
                    return zl(404, "留言不存在", null);
                }
                JsonObject copy = m.deepCopy();
                copy.addProperty("oneselfMessage", 1);
                copy.addProperty("inDate", Json.str(m, "addDate"));
                return zl(200, "success", copy);
            }
        });
        router.on("api/system/cptScoreTag/getAllUserScoreNameList", r -> zl(200, "success", store.list("sunScoreTags")));
        // the writer rates the answer to a message of theirs that awaits a rating (status 99)
        router.on("api/system/cptScoreTag/addUserScore", r -> {
            JsonObject session = zlSession(store, r);
            if (session == null) {
                return zl(401, "请先登录", null);
            }
            synchronized (store) {
                JsonObject m = store.find("sunMessages", "mhId", r.str("mhid"));
                JsonObject tag = store.find("sunScoreTags", "stid", r.str("stid"));
                if (m == null || !Json.str(m, "userId").equals(Json.str(session, "userId"))) {
                    return zl(404, "留言不存在", null);
                }
                if (tag == null) {
                    return zl(400, "请选择评价", null);
                }
                if (Json.str(m, "status").equals("80")) {
                    return zl(400, "已评价", null);
                }
                if (!Json.str(m, "status").equals("99")) {
                    return zl(400, "该留言暂不能评价", null);
                }
                m.addProperty("netizenRating", Json.str(tag, "stname"));
                for (JsonElement reply : m.getAsJsonArray("deptReplyList")) {
                    reply.getAsJsonObject().addProperty("netizenRating", Json.str(tag, "stname"));
                }
                m.addProperty("status", 80);
                m.addProperty("statusName", "申请办结");
                return zl(200, "评价成功", null);
            }
        });
        router.on("api/system/region/getAllCityList", r -> {
            JsonArray cities = new JsonArray();
            for (JsonElement e : store.list("sunRegions")) {
                JsonObject c = e.getAsJsonObject();
                cities.add(Json.obj("regionCode", Json.str(c, "regionCode"), "regionName", Json.str(c, "regionName")));
            }
            return zl(200, "success", cities);
        });
        router.on("api/system/region/getCountyListByCity", r -> {
            JsonObject city = store.find("sunRegions", "regionCode", r.str("cityCode"));
            return city == null ? zl(404, "无此城市", null) : zl(200, "success", city.getAsJsonArray("counties"));
        });
        router.on("api/system/dictionary/getMessageTypeList", r -> zl(200, "success", store.list("sunTypes")));
        // SunCreateActivity: a new message waits for review (status 1) with the files uploaded before
        router.on("api/system/appWechat/wechatPublishMessage", r -> {
            JsonObject session = zlSession(store, r);
            if (session == null) {
                return zl(401, "请先登录", null);
            }
            String title = r.str("msgTitle").trim(), content = r.str("msgContent").trim();
            if (title.length() < 10 || title.length() > 25) {
                return zl(400, "留言标题字数在10-25之间", null);
            }
            if (content.isEmpty() || content.length() > 500) {
                return zl(400, "留言内容字数在1-500之间", null);
            }
            synchronized (store) {
                JsonObject city = store.find("sunRegions", "regionCode", r.str("cityCode"));
                JsonObject county = null;
                if (city != null) {
                    for (JsonElement c : city.getAsJsonArray("counties")) {
                        if (Json.str(c.getAsJsonObject(), "regionCode").equals(r.str("countyCode"))) {
                            county = c.getAsJsonObject();
                        }
                    }
                }
                if (county == null) {
                    return zl(400, "请选择事发地点", null);
                }
                JsonObject type = store.find("sunTypes", "dicCode", r.str("msgType"));
                if (type == null) {
                    return zl(400, "请选择投诉类型", null);
                }
                if (r.str("place").trim().isEmpty()) {
                    return zl(400, "请选择位置", null);
                }
                JsonArray pictures = new JsonArray(), videos = new JsonArray();
                for (String id : r.str("fileIdStr").split(",")) {
                    JsonObject file = id.isEmpty() ? null : store.find("sunFiles", "id", id);
                    if (file != null && Json.str(file, "userId").equals(Json.str(session, "userId"))) {
                        (Json.str(file, "kind").equals("video") ? videos : pictures).add(Json.str(file, "url"));
                    }
                }
                String now = LocalDateTime.now().format(TIME);
                JsonObject m = store.add("sunMessages", "mhId", Json.obj("msgTitle", title, "msgContent", content,
                        "dicCode", Json.str(type, "dicCode"), "dicName", Json.str(type, "showName"), "depId", "", "depName", "",
                        "cityCode", Json.str(city, "regionCode"), "countyCode", Json.str(county, "regionCode"), "place", r.str("place"),
                        "status", 1, "statusName", "待审核", "addDate", now, "auditDate", "", "replyDate", "", "hitCount", 0,
                        "isOpen", !"false".equals(r.str("isOpen")), "phoneIsOpen", r.str("phoneIsOpen"), "fund", 0,
                        "userId", Json.str(session, "userId"), "pictureList", pictures, "videoList", videos, "deptReplyList", new JsonArray()));
                m.addProperty("msgId", "YG" + now.substring(0, 10).replace("-", "") + String.format("%03d", Integer.parseInt(Json.str(m, "mhId"))));
                return zl(200, "提交成功", Json.obj("msgId", Json.str(m, "msgId")));
            }
        });
        // the pictures and videos of a new message, uploaded one at a time before it is sent
        router.on("api/system/appWechat/publishPicture", r -> upload(store, r, "picture"));
        router.on("api/system/appWechat/publishVideo", r -> upload(store, r, "video"));
    }

    private static Object upload(Store store, Request r, String kind) {
        JsonObject session = zlSession(store, r);
        if (session == null) {
            return zl(401, "请先登录", null);
        }
        Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(r.body);
        if (!name.find() || name.group(1).isEmpty()) {
            return zl(400, "请选择文件", null);
        }
        synchronized (store) {
            JsonObject file = store.add("sunFiles", "id", Json.obj("kind", kind, "name", name.group(1), "userId", Json.str(session, "userId")));
            String url = "https://service.newsapp.example/api/system/appWechat/files/" + Json.str(file, "id") + "/" + name.group(1);
            file.addProperty("url", url);
            return zl(200, "上传成功", kind.equals("video") ? Json.obj("Video", url, "videoId", Json.str(file, "id"))
                    : Json.obj("image", url, "imageId", Json.str(file, "id")));
        }
    }

    /** Messages open to all: public and past review (status 5 and above). */
    static JsonArray open(Store store) {
        return view(Json.filter(store.list("sunMessages"), MediaApi::isOpen), 0);
    }

    private static boolean isOpen(JsonObject m) {
        return m.get("isOpen").getAsBoolean() && m.get("status").getAsInt() >= 5;
    }

    /** Copies with the reply count the lists show. */
    private static JsonArray view(JsonArray messages, int oneself) {
        JsonArray out = new JsonArray();
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("total", String.valueOf(m.getAsJsonArray("deptReplyList").size()));
            m.addProperty("oneselfMessage", oneself);
            m.addProperty("inDate", Json.str(m, "addDate")); // the lists show the time of the post under this name
            out.add(m);
        }
        return out;
    }

    private static JsonArray sorted(JsonArray list, String dateField) {
        JsonArray out = new JsonArray();
        list.asList().stream().sorted(Comparator.comparing((JsonElement e) -> Json.str(e.getAsJsonObject(), dateField)).reversed()).forEach(out::add);
        return out;
    }

    private static String money(double amount) {
        return String.format("%.1f", amount);
    }

    /** The session of the news-centre access token ("zl-" + the login's access token) the app sends. */
    static JsonObject zlSession(Store store, Request r) {
        String token = r.token();
        return UserApi.session(store, token.startsWith("zl-") ? token.substring(3) : "");
    }

    static JsonObject zl(int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", code);
        answer.addProperty("message", message);
        answer.add("data", data);
        return answer;
    }

    // ---------------------------------------------------------------- video tab

    private void registerVideo(Router router, Store store) {
        // VideoChannelView: the video feed; a load-more names the last video it shows
        router.on("gateway/news/getVideoNewsList.do", r -> {
            synchronized (store) {
                JsonArray videos = store.list("videos");
                String after = r.str("newsid");
                int from = 0;
                for (int i = 0; i < videos.size() && !after.isEmpty(); i++) {
                    if (Json.str(videos.get(i).getAsJsonObject(), "conentid").equals(after)) {
                        from = i + 1;
                    }
                }
                int size = r.pageSize(10);
                JsonArray page = new JsonArray();
                for (int i = from; i < videos.size() && page.size() < size; i++) {
                    page.add(videos.get(i));
                }
                return Json.ok(page);
            }
        });
        // VideoDetailActivity: the asked video first, then the others to swipe through
        router.on("gateway/news/videonewsdetaillist.do", r -> {
            String[] ids = r.str("newsid").split(",");
            String id = ids[ids.length - 1];
            synchronized (store) {
                JsonObject first = store.find("videos", "conentid", id);
                if (first == null) {
                    return Json.code(404, "视频不存在", null);
                }
                JsonArray list = new JsonArray();
                list.add(detail(store, first));
                for (JsonElement e : store.list("videos")) {
                    if (e != first) {
                        list.add(detail(store, e.getAsJsonObject()));
                    }
                }
                return Json.ok(Json.page(list, r.page(), r.pageSize(10)));
            }
        });
        // the videos a user watched: each opening counts once
        router.on("updateViewCount.do", r -> {
            synchronized (store) {
                JsonObject v = store.find("videos", "conentid", r.str("newsid", "newsId", "id"));
                if (v == null) {
                    return Json.rc(1, "视频不存在", null);
                }
                v.addProperty("viewcount", String.valueOf(Integer.parseInt(Json.str(v, "viewcount")) + 1));
                return Json.rc(Json.obj("viewcount", Json.str(v, "viewcount")));
            }
        });
        // the album adverts above the feed
        router.on("gateway/procamara/advert/list", r -> {
            JsonArray adverts = new JsonArray();
            for (JsonElement e : Json.filter(store.list("albums"), a -> a.get("advert").getAsBoolean())) {
                JsonObject a = e.getAsJsonObject();
                adverts.add(Json.obj("headImg", Json.str(a, "albumCover"), "albumId", Json.str(a, "innerId"), "title", Json.str(a, "albumName")));
            }
            return Json.ok(adverts);
        });
        router.on("gateway/procamara/album/list", r -> {
            JsonArray albums = new JsonArray();
            for (JsonElement e : store.list("albums")) {
                JsonObject a = e.getAsJsonObject();
                albums.add(Json.obj("innerId", Json.str(a, "innerId"), "albumName", Json.str(a, "albumName"), "albumCover", Json.str(a, "albumCover")));
            }
            return Json.ok(Json.page(albums, r.page(), r.pageSize(20)));
        });
        // the newest shown videos of all albums
        router.on("gateway/procamara/info/videolist", r -> {
            synchronized (store) {
                return Json.ok(Json.page(sorted(albumVideos(store, "", ""), "createTime"), r.page(), r.pageSize(20)));
            }
        });
        // LomoDetailFragment: an album's videos (or a creator's), newest first (sortType 1) or most watched
        router.on("gateway/procamara/info/list", r -> {
            synchronized (store) {
                JsonArray videos = albumVideos(store, r.str("albumId"), r.str("createId"));
                if (r.str("sortType").equals("2")) {
                    JsonArray byViews = new JsonArray();
                    videos.asList().stream().sorted(Comparator.comparingInt((JsonElement e) -> Integer.parseInt(Json.str(e.getAsJsonObject(), "viewCount"))).reversed())
                            .forEach(byViews::add);
                    videos = byViews;
                } else {
                    videos = sorted(videos, "createTime");
                }
                return Json.ok(Json.page(videos, r.page(), r.pageSize(20)));
            }
        });
        // SubmitLomoActivity: a user's video joins the album, shown once reviewed
        router.on("gateway/procamara/info/deliver", r -> {
            JsonObject session = UserApi.session(store, r.token());
            if (session == null) {
                return Json.code(401, "请先登录", null);
            }
            if (r.str("content").trim().isEmpty() || r.str("videoUrl").isEmpty()) {
                return Json.code(400, "请填写标题并选择视频", null);
            }
            synchronized (store) {
                JsonObject album = store.find("albums", "innerId", r.str("albumId"));
                if (album == null) {
                    return Json.code(404, "专辑不存在", null);
                }
                long next = 1;
                for (JsonElement a : store.list("albums")) {
                    for (JsonElement v : a.getAsJsonObject().getAsJsonArray("videos")) {
                        next = Math.max(next, Long.parseLong(Json.str(v.getAsJsonObject(), "innerId")) + 1);
                    }
                }
                album.getAsJsonArray("videos").asList().add(0, Json.obj("innerId", String.valueOf(next), "content", r.str("content").trim(),
                        "videoUrl", r.str("videoUrl"), "videoCover", r.str("videoCover"), "createTime", LocalDateTime.now().format(TIME),
                        "creator", r.str("creator"), "createHead", "", "createId", Json.str(session, "userId"), "viewCount", "0",
                        "praiseCount", "0", "commentSum", "0", "status", "0",
                        "videoWidth", r.integer(0, "videoWidth"), "videoHeight", r.integer(0, "videoHeight")));
                return Json.ok(Json.obj("innerId", String.valueOf(next)));
            }
        });
        // LiveChannelViewNew: the live list, by state
        router.on("gateway/livingnews/listLivingNews.do", r -> Json.ok(lives(store, r, "living")));
        router.on("gateway/livingnews/listPreviewLiveNews.do", r -> Json.ok(lives(store, r, "preview")));
        router.on("gateway/livingnews/listReviewLiveNews.do", r -> Json.ok(lives(store, r, "review")));
        // LivePlayActivity and the live list's check before opening: the stream's player data
        router.on("gateway/livingnews/getLiveVideoInfo.do", r -> {
            synchronized (store) {
                JsonObject live = store.find("lives", "live_id", r.str("live_id"));
                if (live == null) {
                    return Json.code(404, "直播不存在", null);
                }
                String state = Json.str(live, "state");
                return Json.ok(Json.obj("live_id", Json.str(live, "live_id"), "title", Json.str(live, "conenttitle"),
                        "playerurl", Json.str(live, "playerurl"), "share_url", Json.str(live, "share_url"),
                        "introduction", Json.str(live, "introduction"), "start_time", Json.str(live, "start_time"),
                        "top_img", Json.str(live, "conentimg1"), "viewCount", Json.str(live, "viewcount"),
                        "status", state.equals("living") ? "1" : state.equals("preview") ? "0" : "2",
                        "onlines", state.equals("living") ? Json.str(live, "viewcount") : "0",
                        "commentCount", Integer.parseInt(Json.str(live, "commentcount")), "hasComment", 1));
            }
        });
    }

    /** A video as the detail list reads it; userKinds is the kind of its author, a stored user (none for a channel's own). */
    private static JsonObject detail(Store store, JsonObject v) {
        JsonObject author = IntelApi.person(store, Json.str(v, "create_id"));
        return Json.obj("userKinds", Json.str(author, "userType"), "newsId", Json.str(v, "conentid"), "title", Json.str(v, "conenttitle"), "videourl", Json.str(v, "video_url"),
                "videoCover", Json.str(v, "conentimg1"), "headimg", Json.str(v, "conentimg1"), "headimgWidth", Json.str(v, "headimgWidth"),
                "headimgHeight", Json.str(v, "headimgHeight"), "share_url", Json.str(v, "share_url"),
                "shareImg", Json.str(v, "conentimg1"), "summary", Json.str(v, "conenttitle"), "userId", Json.str(v, "create_id"),
                "userName", Json.str(v, "user_name"), "userImg", Json.str(v, "head_img"), "duration", Json.str(v, "duration"),
                "praisecount", Json.str(v, "praisecount"), "commentcount", Json.str(v, "commentcount"),
                "viewCount", Json.str(v, "viewcount"), "hasLiked", v.get("hasLiked").getAsInt(), "detailType", "0", "videoChannelId", Json.str(v, "videoChannelId"));
    }

    /** The reviewed videos of an album (all albums for ""), or of one creator, who also sees their own pending ones. */
    private static JsonArray albumVideos(Store store, String albumId, String createId) {
        JsonArray out = new JsonArray();
        for (JsonElement a : store.list("albums")) {
            if (!albumId.isEmpty() && !Json.str(a.getAsJsonObject(), "innerId").equals(albumId)) {
                continue;
            }
            for (JsonElement e : a.getAsJsonObject().getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                boolean own = !createId.isEmpty() && Json.str(v, "createId").equals(createId);
                if ((createId.isEmpty() || own) && (own || Json.str(v, "status").equals("1"))) {
                    out.add(v);
                }
            }
        }
        return out;
    }

    private static JsonArray lives(Store store, Request r, String state) {
        synchronized (store) {
            return Json.page(Json.filter(store.list("lives"), l -> Json.str(l, "state").equals(state)), r.page(), r.pageSize(20));
        }
    }

    // ---------------------------------------------------------------- reporter live streams

    private void registerRecorder(Router router, Store store) {
        // EnterRecorderActivity: a new stream of the reporter (status 0 until the camera pushes)
        router.on("createQNLive.do", r -> {
            JsonObject session = UserApi.session(store, r.token());
            if (session == null) {
                return Json.rc(415, "登录已失效", null);
            }
            if (r.str("title").trim().isEmpty()) {
                return Json.rc(1, "请输入直播标题", null);
            }
            synchronized (store) {
                JsonArray all = store.list("reporterLives");
                String key = "zl-" + Json.str(session, "userId") + "-" + (all.size() + 1);
                all.asList().add(0, Json.obj("streamid", key, "title", r.str("title").trim(), "status", "0", "liveType", r.str("liveType"),
                        "create_time", LocalDateTime.now().format(TIME), "userId", Json.str(session, "userId"), "liveFlag", false));
                return Json.rc(Json.obj("streamKey", key));
            }
        });
        // the push address of one of the reporter's streams
        router.on("getQNPushUrl.do", r -> {
            JsonObject live = ownStream(store, r);
            if (live == null) {
                return Json.rc(1, "直播不存在", null);
            }
            if (Json.str(live, "status").equals("3")) {
                return Json.rc(1, "直播已结束", null);
            }
            return Json.rc(Json.obj("pulishurl", "rtmp://push.live.example/zonglan/" + Json.str(live, "streamid")));
        });
        // BuildCameraLiveActivity: the camera starts pushing
        router.on("cameraStart.do", r -> {
            JsonObject live = ownStream(store, r);
            if (live == null) {
                return Json.rc(1, "直播不存在", null);
            }
            synchronized (store) {
                live.addProperty("status", "1");
                live.addProperty("liveFlag", true);
            }
            return preview(live);
        });
        router.on("qiniuPreview.do", r -> {
            JsonObject live = ownStream(store, r);
            return live == null ? Json.rc(1, "直播不存在", null) : preview(live);
        });
        // LiveMainActivity: the reporter's streams, newest first
        router.on("qiniuLiveList.do", r -> {
            JsonObject session = UserApi.session(store, r.token());
            if (session == null) {
                return Json.rc(415, "登录已失效", null);
            }
            synchronized (store) {
                return Json.rc(Json.obj("records", Json.page(Json.filter(store.list("reporterLives"),
                        l -> Json.str(l, "userId").equals(Json.str(session, "userId"))), r.page(), r.pageSize(20))));
            }
        });
        router.on("closeQNLive.do", r -> {
            JsonObject live = ownStream(store, r);
            if (live == null) {
                return Json.rc(1, "直播不存在", null);
            }
            synchronized (store) {
                live.addProperty("status", "3");
                live.addProperty("liveFlag", false);
            }
            return Json.rc(null);
        });
    }

    /** The stream streamKey of the reporter of the token, or null. */
    private static JsonObject ownStream(Store store, Request r) {
        JsonObject session = UserApi.session(store, r.token());
        JsonObject live = store.find("reporterLives", "streamid", r.str("streamKey"));
        return session == null || live == null || !Json.str(live, "userId").equals(Json.str(session, "userId")) ? null : live;
    }

    private static JsonObject preview(JsonObject live) {
        return Json.rc(Json.obj("liveFlag", live.get("liveFlag").getAsBoolean(),
                "playUrl", "https://live.example/zonglan/" + Json.str(live, "streamid") + ".m3u8"));
    }
}
