/*
 * Keeps an in-memory set of read article ids, filled once from read_news on first use, and answers
 * alreadyRead from it. New reads go into the set at once and are written to the database on one
 * background thread, so lookups never wait for a write.
 */
package com.core.lib_common.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.core.lib_common.db.CoreDatabase;
import com.core.lib_common.db.bean.ReadNewsBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The articles the user has read (lists show their titles greyed), in the app's database.
 */
public class ReadNewsDaoHelper {

    private static final ReadNewsDaoHelper INSTANCE = new ReadNewsDaoHelper();
    /**
     * A single thread runs the writes one at a time in the order they were sent, so a later record
     * for the same id replaces an earlier one.
     */
    private static final Executor IO = Executors.newSingleThreadExecutor();
    /** The ids read, loaded once from the database. */
    private static Set<Long> sRead;

    public static ReadNewsDaoHelper get() {
        return INSTANCE;
    }

    /**
     * Synchronized so only one thread loads the table. The first call runs a database query on
     * whichever thread makes it.
     */
    private static synchronized Set<Long> read() {
        if (sRead == null) {
            Set<Long> ids = new HashSet<>();
            try (Cursor c = CoreDatabase.get().getReadableDatabase().rawQuery("SELECT id FROM read_news", null)) {
                while (c.moveToNext()) ids.add(c.getLong(0));
            }
            // Wrapped in a synchronized set because add and contains are called from callers'
            // threads while writes run on the IO thread.
            sRead = Collections.synchronizedSet(ids);
        }
        return sRead;
    }

    public static boolean alreadyRead(long id) {
        return read().contains(id);
    }

    /** Marks the article read. */
    public static void addAlreadyRead(long id) {
        // add returns false for an id already in the set, so a repeated read writes nothing. The
        // row written here holds only the id.
        if (read().add(id)) {
            ReadNewsBean bean = ReadNewsBean.newBuilder().id(id).build();
            IO.execute(() -> write(bean));
        }
    }

    /** Records a read article (id, title, link...) off the main thread. */
    public void asyncRecord(ReadNewsBean.Builder builder) {
        ReadNewsBean bean = builder.build();
        // Unlike addAlreadyRead, this writes even when the id is already known, so the row gains
        // title, link and tag, and read_time becomes now.
        read().add(bean.getId());
        IO.execute(() -> write(bean));
    }

    private static void write(ReadNewsBean bean) {
        ContentValues v = new ContentValues();
        v.put("id", bean.getId());
        v.put("mlf_id", bean.getMlfId());
        v.put("tag", bean.getTag());
        v.put("title", bean.getTitle());
        v.put("url", bean.getUrl());
        v.put("read_time", System.currentTimeMillis());
        CoreDatabase.get().getWritableDatabase().insertWithOnConflict("read_news", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
