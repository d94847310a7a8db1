/*
 * Appends rows to app_open and reads them back newest first. Each save stamps the current time. A
 * closing also looks up the latest opening and stores the gap in ms as dur, while an opening
 * stores 0.
 */
package com.core.lib_common.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.core.lib_common.bean.usercenter.UserOpenAppTimeBean;
import com.core.lib_common.db.CoreDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The log of the app's openings (type 1) and closings (type 2), in the app's database. A closing
 * records how long the app was open since the last opening.
 */
public class AppOpenHelper {

    public static final int TYPE_OPEN = 1;
    public static final int TYPE_CLOSE = 2;

    public void save(int type, String note) {
        long now = System.currentTimeMillis();
        long dur = 0;
        // Example: an opening saved at 1,000 and a closing at 61,000 give dur 60,000. With no
        // opening on record, the closing keeps dur 0.
        if (type == TYPE_CLOSE) {
            SQLiteDatabase db = CoreDatabase.get().getReadableDatabase();
            // Takes the latest opening by time, whatever closings came after it, so two closings
            // after one opening both measure from that same opening.
            try (Cursor c = db.rawQuery("SELECT save_time FROM app_open WHERE type = ? ORDER BY save_time DESC LIMIT 1",
                    new String[]{String.valueOf(TYPE_OPEN)})) {
                if (c.moveToFirst()) dur = now - c.getLong(0);
            }
        }
        ContentValues v = new ContentValues();
        v.put("type", type);
        v.put("save_time", now);
        v.put("dur", dur);
        v.put("note", note);
        CoreDatabase.get().getWritableDatabase().insert("app_open", null, v);
    }

    /** The log, newest first. */
    public List<UserOpenAppTimeBean> loadAll() {
        List<UserOpenAppTimeBean> list = new ArrayList<>();
        // The note column is written by save but not read here, so the beans carry only type, time
        // and duration.
        try (Cursor c = CoreDatabase.get().getReadableDatabase().rawQuery(
                "SELECT type, save_time, dur FROM app_open ORDER BY save_time DESC", null)) {
            while (c.moveToNext()) {
                UserOpenAppTimeBean b = new UserOpenAppTimeBean();
                b.setType(c.getInt(0));
                b.setSaveTime(c.getLong(1));
                b.setDur(c.getLong(2));
                list.add(b);
            }
        }
        return list;
    }
}
