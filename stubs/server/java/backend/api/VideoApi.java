package backend.api;

import backend.Api;
import backend.Json;
import backend.Router;
import backend.Store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * The video screens: a reader's like of an album video's comment (one a reader,
 * counted on the comment, the reader's picture at the front of its praise list), a reply to such a
 * comment or to one of its replies (kept in the top comment's children, naming whom it answers), and
 * the writer taking their comment or reply off (the comments are ModulesApi's albumComments); the
 * count, views and likes of a video channel's videos (videoChannelId in data/videos.json); credits for
 * playing a video (task watchVideo of data/tasks.json, kept in scores as MineApi's).
 */
public final class VideoApi implements Api {

    @Override
    public void register(Router router) {
        Store store = router.store;
        registerVideo(router, store);
        // VideoDetailActivity.zanAlbumComment
        router.on("gateway/procamara/comment/praise", r -> {
            JsonObject user = DetailApi.user(store, r);
            synchronized (store) {
                JsonObject comment = store.find("albumComments", "inner_id", r.str("newscommentid"));
                if (comment == null) {
                    return Json.code(404, "评论不存在", null);
                }
                if (!comment.has("praise_list")) {
                    comment.add("praise_list", new JsonArray());
                }
                JsonArray praises = comment.getAsJsonArray("praise_list");
                String who = user == null ? "" : Json.str(user, "userId");
                if (!who.isEmpty() && praises.asList().stream().anyMatch(p -> Json.str(p.getAsJsonObject(), "user_id").equals(who))) {
                    return Json.code(400, "已赞过", null);
                }
                praises.asList().add(0, Json.obj("user_id", who, "head_img", user == null ? "" : Json.str(user, "headImg")));
                comment.addProperty("praise_count", String.valueOf(praises.size()));
                return Json.ok(Json.obj("praise_count", String.valueOf(praises.size())));
            }
        });
        // VideoDetailActivity.replyAlbumComment: commentId is a top comment or one of its replies
        router.on("gateway/procamara/comment/addCommentLev2", r -> {
            JsonObject user = DetailApi.user(store, r);
            if (user == null) {
                return Json.code(401, "login needed", null);
            }
            if (r.str("content").trim().isEmpty()) {
                return Json.code(301, "content needed", null);
            }
            synchronized (store) {
                JsonObject top = null;
                JsonObject answered = null;
                for (JsonElement e : Json.filter(store.list("albumComments"), c -> Json.str(c, "procamaraInfoid").equals(r.str("procamaraInfoid")))) {
                    JsonObject c = e.getAsJsonObject();
                    if (Json.str(c, "inner_id").equals(r.str("commentId"))) {
                        top = c;
                    }
                    for (JsonElement child : children(c)) {
                        if (Json.str(child.getAsJsonObject(), "inner_id").equals(r.str("commentId"))) {
                            top = c;
                            answered = child.getAsJsonObject();
                        }
                    }
                }
                if (top == null) {
                    return Json.code(404, "评论不存在", null);
                }
                // numbered with the comments (kept in their list, under videoId so that it is not listed as one)
                JsonObject reply = Json.obj("videoId", r.str("procamaraInfoid"), "content", r.str("content").trim(), "parent_id", Json.str(top, "inner_id"),
                        "user_id", Json.str(user, "userId"), "user_name", Json.str(user, "name"), "user_img", Json.str(user, "headImg"),
                        "to_userid", answered == null ? "" : Json.str(answered, "user_id"),
                        "to_username", answered == null ? "" : Json.str(answered, "user_name"));
                store.add("albumComments", "inner_id", reply);
                children(top).add(reply);
                return Json.ok(Json.obj("inner_id", Json.str(reply, "inner_id")));
            }
        });
        // VideoDetailActivity.delAlbum, CommentAdapter: only the writer takes a comment or reply off
        router.on("gateway/procamara/comment/del", r -> {
            JsonObject user = DetailApi.user(store, r);
            if (user == null) {
                return Json.code(401, "login needed", null);
            }
            String id = r.str("innerId");
            synchronized (store) {
                JsonObject comment = store.find("albumComments", "inner_id", id);
                if (comment == null) {
                    return Json.code(404, "评论不存在", null);
                }
                if (!mine(comment, user)) {
                    return Json.code(403, "不能删除他人的评论", null);
                }
                JsonObject top = store.find("albumComments", "inner_id", Json.str(comment, "parent_id"));
                if (top != null) {
                    children(top).remove(comment);
                }
                store.list("albumComments").remove(comment);
                return Json.ok(null);
            }
        });
    }

    private void registerVideo(Router router, Store store) {
        // VideoDetail4Adapter.showVideoUserInfo: how many videos the channel has, their views and likes
        router.on("gateway/news/getChannelNewsStatisticInfo.do", r -> {
            int total = 0;
            long views = 0;
            long praises = 0;
            synchronized (store) {
                for (JsonElement e : Json.filter(store.list("videos"), v -> Json.str(v, "videoChannelId").equals(r.str("channelId")))) {
                    total++;
                    views += Long.parseLong(Json.str(e.getAsJsonObject(), "viewcount"));
                    praises += Long.parseLong(Json.str(e.getAsJsonObject(), "praisecount"));
                }
            }
            if (total == 0) {
                return Json.code(404, "频道不存在", null);
            }
            return Json.ok(Json.obj("totalCount", String.valueOf(total), "viewCount", String.valueOf(views), "praiseCount", String.valueOf(praises)));
        });
        // VideoNewsViewHolder.addCredits: a video played gives the task's score, once a video and day, up to the day's limit
        router.on("gateway/user/v1/videoLive", r -> {
            synchronized (store) {
                String userId = r.str("userId");
                if (store.find("users", "userId", userId) == null) {
                    return Json.code(404, "用户不存在", null);
                }
                JsonObject task = null;
                for (JsonElement type : store.list("tasks")) {
                    for (JsonElement t : type.getAsJsonObject().getAsJsonArray("tasks")) {
                        task = Json.str(t.getAsJsonObject(), "taskId").equals("watchVideo") ? t.getAsJsonObject() : task;
                    }
                }
                String today = LocalDate.now().toString();
                JsonArray mine = Json.filter(store.list("scores"), s -> Json.str(s, "userId").equals(userId)
                        && Json.str(s, "taskId").equals("watchVideo") && Json.str(s, "scoreTime").startsWith(today));
                int earned = 0;
                for (JsonElement e : mine) {
                    earned += e.getAsJsonObject().get("score").getAsInt();
                    if (Json.str(e.getAsJsonObject(), "newsId").equals(r.str("inner_id"))) {
                        return Json.ok(Json.obj("taskUserScore", ""));
                    }
                }
                int score = Math.min(task.get("score").getAsInt(), task.get("limit").getAsInt() - earned);
                if (score <= 0) {
                    return Json.ok(Json.obj("taskUserScore", ""));
                }
                JsonObject record = Json.obj("userId", userId, "taskId", "watchVideo", "des", Json.str(task, "taskName"), "score", score,
                        "type", "1", "scoreTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                record.addProperty("newsId", r.str("inner_id"));
                store.list("scores").add(record);
                return Json.ok(Json.obj("taskUserScore", String.valueOf(score)));
            }
        });
    }

    private static JsonArray children(JsonObject comment) {
        if (!comment.has("children")) {
            comment.add("children", new JsonArray());
        }
        return comment.getAsJsonArray("children");
    }

    private static boolean mine(JsonObject comment, JsonObject user) {
        return Json.str(comment, "user_id").equals(Json.str(user, "userId"));
    }
}
