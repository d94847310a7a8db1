/*
 * Opens the one "core.db" SQLite database at version 1 through a lazily built shared helper, and
 * creates its four tables on first open: a keyed JSON store shared by every BaseDaoHelper table,
 * the read-article log, banner taps and the app-open log.
 */
package com.core.lib_common.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selrovel.core.utils.AppContextUtils;

/**
 * The core module's database "core.db": entities kept as JSON rows by key and order
 * ({@link BaseDaoHelper}), the read-article log, banner clicks and the app-open log.
 */
public class CoreDatabase extends SQLiteOpenHelper {

    private static volatile CoreDatabase sInstance;

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built helper, and
     * the synchronized block stops two threads from each creating one.
     */
    public static CoreDatabase get() {
        if (sInstance == null) {
            synchronized (CoreDatabase.class) {
                if (sInstance == null) sInstance = new CoreDatabase();
            }
        }
        return sInstance;
    }

    private CoreDatabase() {
        super(AppContextUtils.getApp(), "core.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One table serves every BaseDaoHelper: tbl names the logical table and (tbl, k) is the
        // key, so the same id can sit in different logical tables without clashing.
        db.execSQL("CREATE TABLE entity (tbl TEXT NOT NULL, k TEXT NOT NULL, sort INTEGER NOT NULL, json TEXT NOT NULL, PRIMARY KEY (tbl, k))");
        db.execSQL("CREATE TABLE read_news (id INTEGER PRIMARY KEY, mlf_id TEXT, tag TEXT, title TEXT, url TEXT, read_time INTEGER)");
        db.execSQL("CREATE TABLE banner_click (article_id INTEGER PRIMARY KEY, update_time INTEGER)");
        db.execSQL("CREATE TABLE app_open (type INTEGER, save_time INTEGER, dur INTEGER, note TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
