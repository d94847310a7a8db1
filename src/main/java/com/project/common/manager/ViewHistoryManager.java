/*
 * Records that an item was viewed by storing it, as JSON unless it is already a String, in a
 * ViewHistoryEntity row keyed by item id and today's date. A lookup for a row with the same id and
 * date decides whether saveOrUpdate overwrites that row or inserts a new one, so repeated views on
 * one day leave a single, refreshed row.
 */
package com.project.common.manager;

import com.project.common.base.MyApplication;
import com.project.common.entities.ViewHistoryEntity;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.sqlUtil.xutildata.db.sqlite.Selector;
import com.project.common.utils.DateUtils;
import com.project.common.utils.JsonUtils;

import java.util.Date;
import java.util.List;

/**
 * 保存浏览记录，同一内容每天只保留一条。
 */

public class ViewHistoryManager {
    /**
     * Created from the application context on the first save and reused by every later call.
     */
    static DbUtils dbUtils;

    public static void saveHistory(String newId, int newsType, Object object) {
        // Any exception from serializing, querying or saving is caught and discarded, so callers
        // get no error back.
        try {
            String str;
            if (object instanceof String) {
                str = (String) object;
            } else {
                str = JsonUtils.toJson(object);
            }
            if (dbUtils == null) {
                dbUtils = DbUtils.create(MyApplication.getInstance());
            }
            String date = DateUtils.formateDate(new Date(), DateUtils.PATTERN_DATE);

            Selector selector = Selector.from(ViewHistoryEntity.class).where("newId", "=", newId).and("saveDate", "LIKE", date);
            List<ViewHistoryEntity> list = dbUtils.findAll(selector);

            ViewHistoryEntity entity = new ViewHistoryEntity();
            // Copying the existing row's viewId makes saveOrUpdate replace that row's data and
            // createTime instead of adding a second row for the same day.
            if (list != null && list.size() > 0) {
                /*已浏览*/
                ViewHistoryEntity historyEntity = list.get(0);
                entity.setViewId(historyEntity.getViewId());
            }
            entity.setNewId(newId);
            entity.setNewType(newsType);
            entity.setNewData(str);
            entity.setSaveDate(date);
            entity.setCreateTime(new Date().getTime());
            dbUtils.saveOrUpdate(entity);
        } catch (Exception e) {
        }
    }
}
