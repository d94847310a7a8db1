package com.core.lib_common.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of entities of type T, keyed by K, in the core database. Entities are kept in the
 * order they were written.
 */
public abstract class BaseDaoHelper<T, K> {

    private static final Gson GSON = new Gson();

    private final String table;
    private final Class<T> type;

    protected BaseDaoHelper(String table, Class<T> type) {
        this.table = table;
        this.type = type;
    }

    /** The key of an entity. */
    protected abstract K keyOf(T entity);

    private SQLiteDatabase db() {
        return CoreDatabase.get().getWritableDatabase();
    }

    /** Writes the entities (replacing those with the same key) in one transaction, in list order. */
    public void insertOrReplaceInTx(List<T> entities) {
        if (entities == null) return;
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            long sort = nextSort(db);
            for (T e : entities) {
                ContentValues v = new ContentValues();
                v.put("tbl", table);
                v.put("k", String.valueOf(keyOf(e)));
                v.put("sort", sort++);
                v.put("json", GSON.toJson(e));
                db.insertWithOnConflict("entity", null, v, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }


    public List<T> loadAll() {
        List<T> list = new ArrayList<>();
        try (Cursor c = db().rawQuery("SELECT json FROM entity WHERE tbl = ? ORDER BY sort", new String[]{table})) {
            while (c.moveToNext()) list.add(GSON.fromJson(c.getString(0), type));
        }
        return list;
    }


    public void deleteAll() {
        db().delete("entity", "tbl = ?", new String[]{table});
    }

    private long nextSort(SQLiteDatabase db) {
        try (Cursor c = db.rawQuery("SELECT MAX(sort) FROM entity WHERE tbl = ?", new String[]{table})) {
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) + 1 : 0;
        }
    }
}
