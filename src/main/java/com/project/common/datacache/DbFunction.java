/*
 * Wraps a DbUtils handle with save and lookup helpers for a local SQLite cache of news details and
 * of per-item flags such as likes, favourites, comment ids and unapproved comments. Each save
 * builds an entity, stamps it with CommonAppUtil.getTimestamp() where the entity has a time field,
 * and passes it to saveOrUpdate. Each check either counts matching rows or loads one row by id and
 * returns it. News details are keyed as newsId + "_" + newsType. saveNewsData, saveCommentData and
 * saveNewsCheckData then call rangeDeleteNewsData, which on a small random share of calls purges
 * old detail rows. Every DbException is caught and printed, so callers see failures only as false,
 * null or empty results.
 */
package com.project.common.datacache;

import com.project.common.entities.CircleCommentCheckEntity;
import com.project.common.entities.IntelligencelikeClike;
import com.project.common.entities.LiveChatRoomClike;
import com.project.common.entities.LiveScreneClike;
import com.project.common.entities.MyselfNewCommentNoAllowEntity;
import com.project.common.entities.NewsBeautyCheckEntity;
import com.project.common.entities.NewsBeautyCollectionEntity;
import com.project.common.entities.NewsCheckEntity;
import com.project.common.entities.NewsCommentCheckEntity;
import com.project.common.entities.NewsDetailEntity;
import com.project.common.entities.NewsDetailFaverEntity;
import com.project.common.entities.VideoPraiseCheckEntity;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.sqlUtil.xutildata.db.sqlite.Selector;
import com.project.common.sqlUtil.xutildata.db.sqlite.WhereBuilder;
import com.project.common.sqlUtil.xutildata.exception.DbException;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All methods share the single DbUtils instance passed to the constructor, and the class holds no
 * other state.
 */
public class DbFunction {
    public static final boolean DELETE_CACHE = true;
    /**
     * 60 * 60 * 24 * 10 = 864000, which is ten days counted in seconds. It is subtracted from
     * CommonAppUtil.getTimestamp(), so both values must use the same unit.
     */
    public static final int CACHE_TIME = 60 * 60 * 24 * 10;

    private DbUtils db;

    public DbFunction(DbUtils db) {
        this.db = db;
    }

    /**
     * 删除缓存表
     */
    public void rangeDeleteNewsData() {
        // The purge runs only when the random gate in isCollectDB passes, so most saves skip it
        // and old rows can outlive CACHE_TIME until a later lucky call.
        if (!isCollectDB()) {
            return;
        }
        // Cutoff for expiry: with a timestamp of 2,000,000 the cutoff is 2,000,000 - 864,000 =
        // 1,136,000, and only detail rows whose newsTime is below that value are deleted.
        int time = CommonAppUtil.getTimestamp() - CACHE_TIME;
        try {
            // Only NewsDetailEntity rows are removed here, even when this method is reached from
            // the comment or like save methods.
            db.delete(NewsDetailEntity.class, WhereBuilder.b("newsTime", "<", time));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存新闻详情数据
     */
    public void saveNewsData(JSONObject newsJson, String newsId, int newsType) {
        NewsDetailEntity en = new NewsDetailEntity();
        // The key joins id and type so the same newsId can be cached once per type, e.g. "123"
        // with type 2 becomes "123_2". findNewsData and both newsIsExist overloads must build it
        // the same way.
        en.setNewsId(newsId + "_" + newsType);
        en.setNewsType(newsType);
        // newsTime is the save moment, and rangeDeleteNewsData compares it against the expiry
        // cutoff.
        en.setNewsTime(CommonAppUtil.getTimestamp());
        en.setNewsContent(newsJson.toString());
        Logger.i("保存缓存：" + en.getNewsId() + "；类型：" + newsType);
        try {
            db.saveOrUpdate(en);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // The expiry purge is attempted after the write, so the entry just saved carries the
        // current time and is never old enough to be removed by this call.
        rangeDeleteNewsData();
    }

    /**
     * 读取新闻详情数据
     */
    public JSONObject findNewsData(String newsId, int newsType) {
        // Both locals start null; the method returns null when no row matches, when the query
        // throws, or when the stored content is not valid JSON.
        NewsDetailEntity newsD = null;
        JSONObject newsJson = null;
        try {
            String id = newsId + "_" + newsType;
            Logger.i("读取缓存：" + id);
            // findFirst yields at most one entity for the composite key; a null result skips
            // parsing and leaves newsJson null.
            newsD = db.findFirst(Selector.from(NewsDetailEntity.class).where("id", "=", id));
            if (newsD != null) {
                String newsStr = newsD.getNewsContent();
                Logger.i("缓存读取到的数据：" + newsStr);
                try {
                    // The content was stored with JSONObject.toString() in saveNewsData, so
                    // parsing it here rebuilds the same object; a JSONException leaves newsJson
                    // null.
                    newsJson = new JSONObject(newsStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return newsJson;
    }


    /**
     * 数据是否存在缓存表中
     */
    public boolean newsIsExist(int newsType, String newsId) {
        boolean isExist = false;
        // The key is built newsId first, as in saveNewsData, e.g. 2 and "123" give "123_2".
        String id = newsId + "_" + newsType;
        try {
            // Any count above zero counts as present, so duplicate rows still give true; a
            // DbException leaves the result false.
            long count = db.count(Selector.from(NewsDetailEntity.class).where("id", "=", id));
            if (count > 0) {
                isExist = true;
            }
            Logger.i(id + "个数为：" + count);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * 数据是否存在缓存表中
     */
    public boolean newsIsExist(String id, String newsType) {
        boolean isExist = false;
        String id2 = id + "_" + newsType;
        try {
            long count = db.count(Selector.from(NewsDetailEntity.class).where("id", "=", id2));
            if (count > 0) {
                isExist = true;
            }
            Logger.i(id2 + "个数为：" + count);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * Acts as a sampling gate for cache cleanup.
     */
    public static boolean isCollectDB() {
        // Math.random() * 1000 lies in [0, 1000), and rounding maps it to 0..1000.
        int num = (int) Math.round(Math.random() * 1000);

        // True only for 996..1000, i.e. raw values of at least 995.5, about 0.45% of calls. For
        // example, 995.7 rounds to 996 and passes, while 995.4 rounds to 995 and fails.
        if (num > 995)
            return true;
        else
            return false;
    }

    /**
     * 新闻评论id缓存
     */
    public void saveCommentData(String cid, String id) {
        // The comment id and news id are stored together with the save time, so a later lookup by
        // id can tell that this comment was already recorded.
        NewsCommentCheckEntity en = new NewsCommentCheckEntity();
        en.setCommentId(cid);
        en.setCommentTime(CommonAppUtil.getTimestamp());
        en.setNewId(id);
        try {
            db.saveOrUpdate(en);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // The purge attempted here clears expired news detail rows, not comment rows, so comment
        // records are never expired by this class.
        rangeDeleteNewsData();
    }

    /**
     * 评论id是否存在
     */
    public boolean newsCommentIsExist(int id) {
        boolean isExist = false;
        try {
            // The lookup column is "id" with an int value, while saveCommentData takes String ids,
            // so callers must pass the numeric form.
            long count = db.count(Selector.from(NewsCommentCheckEntity.class).where("id", "=", id));
            if (count > 0) {
                isExist = true;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * 保存点赞
     */
    public void savePraiseData(String praiseId, String newsId) {
        // Unlike saveCommentData, this save does not attempt the expiry purge afterwards.
        VideoPraiseCheckEntity en = new VideoPraiseCheckEntity();
        en.setPraiseId(praiseId);
        en.setPraiseTime(CommonAppUtil.getTimestamp());
        en.setNewId(newsId);
        try {
            db.saveOrUpdate(en);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    public boolean videoPraiseIsExist(int id) {
        boolean isExist = false;
        try {
            long count = db.count(Selector.from(VideoPraiseCheckEntity.class).where("id", "=", id));
            if (count > 0) {
                isExist = true;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * 新闻点赞id缓存
     */
    public void saveNewsCheckData(String id) {
        // Only the news id and time are recorded; the record is looked up later by
        // newsCheckIsExist.
        NewsCheckEntity en = new NewsCheckEntity();
        en.setCommentTime(CommonAppUtil.getTimestamp());
        en.setNewId(id);
        try {
            db.saveOrUpdate(en);
        } catch (DbException e) {
            e.printStackTrace();
        }
        rangeDeleteNewsData();
    }

    /**
     * 点赞id是否存在
     */
    public boolean newsCheckIsExist(int id) {
        boolean isExist = false;
        try {
            long count = db.count(Selector.from(NewsCheckEntity.class).where("id", "=", id));
            if (count > 0) {
                isExist = true;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * 存储未审核通过的评论
     */
    public void saveNewCommentNoAllowData(String commentId, String commentName, String commentTime, String commentContent) {
        MyselfNewCommentNoAllowEntity en = new MyselfNewCommentNoAllowEntity();
        en.setCommentId(commentId);
        en.setCommentName(commentName);
        // commentTime is stored exactly as the caller's String, not as a getTimestamp() value like
        // the other records.
        en.setCommentTime(commentTime);
        en.setCommentContent(commentContent);
        // A new unapproved comment always starts with a praise count of "0".
        en.setCommentPriseNum("0");
        try {
            db.saveOrUpdate(en);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储的未审核通过是否存在
     */
    public boolean newsCommentNoAllowIsExist(int id) {
        boolean isExist = false;
        try {
            long count = db.count(Selector.from(MyselfNewCommentNoAllowEntity.class).where("id", "=", id));
            if (count > 0) {
                isExist = true;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return isExist;
    }

    /**
     * 未审核通过的评论列表
     */
    public List<MyselfNewCommentNoAllowEntity> getNewsCommentNoAllowEnityList() {
        // The list is pre-filled so that a DbException still returns an empty list instead of
        // null.
        List<MyselfNewCommentNoAllowEntity> enList = new ArrayList<>();
        try {
            enList = db.findAll(MyselfNewCommentNoAllowEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // findAll may also hand back null, so the result is normalised and callers can iterate it
        // without a null check.
        if (enList == null) {
            enList = new ArrayList<>();
        }
        return enList;
    }


    public void deleteMyselfNewCommentNoAllowEntity(String commentId) {
        try {
            // Removes the row whose primary key equals commentId; failures are only printed, so
            // the row may remain.
            db.deleteById(MyselfNewCommentNoAllowEntity.class, commentId);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 美图缓存id缓存
     */
    public void saveNewsBeautyCheckData(String id, String commentType) {
        NewsBeautyCheckEntity en = new NewsBeautyCheckEntity();
        en.setCommentTime(CommonAppUtil.getTimestamp());
        en.setNewId(id);
        en.setCommentType(commentType);
        try {
            db.saveOrUpdate(en);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点赞id是否存在
     */
    public NewsBeautyCheckEntity newsBeautyCheckIsExist(int id) {
        NewsBeautyCheckEntity en = null;
        try {
            // If findById throws, en keeps its initial null, which callers cannot tell apart from
            // a missing row.
            en = db.findById(NewsBeautyCheckEntity.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return en;
    }


    /**
     * 美图缓存id缓存
     */
    public void saveNewsBeautyCollectionCheckData(String id, String commentType) {
        NewsBeautyCollectionEntity en = new NewsBeautyCollectionEntity();
        en.setCommentTime(CommonAppUtil.getTimestamp());
        en.setNewId(id);
        en.setCommentType(commentType);
        try {
            db.saveOrUpdate(en);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点赞id是否存在
     */
    public NewsBeautyCollectionEntity newsBeautyCollCheckIsExist(int id) {
        NewsBeautyCollectionEntity enclike = null;
        try {
            enclike = db.findById(NewsBeautyCollectionEntity.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return enclike;
    }


    /**
     * 保存点赞
     */
    public void saveIntelligenceCheckDate(String id, String commentType) {
        IntelligencelikeClike en = new IntelligencelikeClike();
        en.setCommentTime(CommonAppUtil.getTimestamp());
        en.setNewId(id);
        en.setCommentType(commentType);
        try {
            db.saveOrUpdate(en);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点赞id是否存在
     */
    public IntelligencelikeClike isClickIntelligenceComment(int id) {
        IntelligencelikeClike enclike = null;
        try {
            enclike = db.findById(IntelligencelikeClike.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return enclike;
    }

    /**
     * 新闻详情收藏
     */
    public void saveNewsFaver(String id, String commentType) {
        NewsDetailFaverEntity en = new NewsDetailFaverEntity();
        en.setNewsTime(CommonAppUtil.getTimestamp());
        en.setNewsId(id);
        // The commentType argument is stored as the favourite's news type.
        en.setNewstype(commentType);
        try {
            db.saveOrUpdate(en);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏id是否存在
     */
    public NewsDetailFaverEntity isFaver(int id) {
        NewsDetailFaverEntity en = null;
        try {
            en = db.findById(NewsDetailFaverEntity.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return en;
    }


    /**
     * 广场缓存id缓存
     */
    public void saveCirclePostCheckData(String id, String commentType) {
        CircleCommentCheckEntity en = new CircleCommentCheckEntity();
        en.setCommentTime(CommonAppUtil.getTimestamp());
        // newId is always the constant "1" for square posts, and the post id goes into commentId.
        // circlePostCheckIsExist later loads the record by id.
        en.setNewId("1");
        en.setCommentId(id);
        try {
            db.saveOrUpdate(en);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * 保存点赞
     */
    public void saveLiveScreneCheckDate(String id, String commentType) {
        LiveScreneClike en = new LiveScreneClike();
        en.setCommentTime(CommonAppUtil.getTimestamp());
        en.setNewId(id);
        en.setCommentType(commentType);
        try {
            db.saveOrUpdate(en);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广场帖子是否点赞
     */
    public CircleCommentCheckEntity circlePostCheckIsExist(int id) {
        CircleCommentCheckEntity en = null;
        try {
            en = db.findById(CircleCommentCheckEntity.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return en;
    }

    /**
     * 数据直播是否点赞
     */
    public LiveScreneClike isClickLiveClike(int id) {
        LiveScreneClike enclike = null;
        try {
            enclike = db.findById(LiveScreneClike.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return enclike;
    }

    /**
     * 聊天室是否点赞
     */
    public LiveChatRoomClike isClickLiveChatroomClike(int id) {
        LiveChatRoomClike enclike = null;
        try {
            enclike = db.findById(LiveChatRoomClike.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return enclike;
    }

    //保存聊天室点赞
    public void saveLiveChatroomCheckDate(String id, String commentType) {
        // This save follows the same time, id and type pattern as saveLiveScreneCheckDate, and it
        // does not attempt the expiry purge afterwards.
        LiveChatRoomClike en = new LiveChatRoomClike();
        en.setCommentTime(CommonAppUtil.getTimestamp());
        en.setNewId(id);
        en.setCommentType(commentType);
        try {
            db.saveOrUpdate(en);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
