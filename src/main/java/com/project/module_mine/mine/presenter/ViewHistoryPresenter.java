/*
 * Pages through locally stored view history ordered by time, and deletes entries by id or all at
 * once. Each query runs in a Runnable posted to a Handler made when the presenter is built.
 * Results therefore reach the view on that handler's thread, after the calling method has
 * returned. Every delete reloads page 1 so the view starts again from the top.
 */
package com.project.module_mine.mine.presenter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.project.common.entities.ViewHistoryEntity;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.sqlUtil.xutildata.db.sqlite.Selector;
import com.project.common.sqlUtil.xutildata.db.sqlite.WhereBuilder;
import com.project.common.sqlUtil.xutildata.exception.DbException;
import com.project.module_mine.mine.presenter.iView.IViewHistory;

import java.util.ArrayList;
import java.util.List;

public class ViewHistoryPresenter {

    private static String TAG = "ViewHistoryPresenter";

    IViewHistory iView;
    DbUtils dbUtils;
    Handler handler = new Handler();
    int page = 1;
    int pageSize = 10;

    public ViewHistoryPresenter(IViewHistory iView, Context context) {
        this.iView = iView;
        // Database access is created once here and reused by every query and delete.
        dbUtils = DbUtils.create(context);
    }

    public void loadData() {
        page = 1;
        getDataByDb();
    }

    public void loadMore() {
        page++;
        getDataByDb();
    }

    private void getDataByDb() {
        // The page value is read when the runnable runs, so a loadMore increment made before
        // posting is already applied.
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (dbUtils==null)
                    return;
                try {
                    // The offset is (page-1)*pageSize, so page 3 skips 20 rows and takes the next
                    // 10.
                    Selector select = Selector.from(ViewHistoryEntity.class).orderBy("time", true).limit(pageSize).offset((page-1)*pageSize);
                    List<ViewHistoryEntity> list = dbUtils.findAll(select);
                    // A null result is treated as empty, so the size check and the view callbacks
                    // below always get a list.
                    if (list==null)
                        list = new ArrayList<>();
                    Log.e(TAG,"ViewHistoryEntity page:"+page+" pageSize:"+pageSize+" size:"+list.size());
                    if (page > 1) {
                        iView.loadMoreBack(list, list.size() >= pageSize);
                    } else {
                        iView.loadDataBack(list, list.size() >= pageSize);
                    }
                } catch (DbException e) {
                    // A DbException is rethrown unchecked inside the posted runnable, so the view
                    // receives no callback for that page.
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public void delByIds(List<Integer> listId) {
        try {
            // An empty id list skips the delete but still reloads page 1.
            if (listId.size()>0) {
                WhereBuilder wb = WhereBuilder.b("id", "in", listId);
                dbUtils.delete(ViewHistoryEntity.class, wb);
            }
                loadData();
        }
        catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

    public void delAll() {
        try {
            // Removes every history row, then reloads; if deleteAll throws, the reload is skipped.
            dbUtils.deleteAll(ViewHistoryEntity.class);
            loadData();
        }catch (Exception e){

        }
    }

}
