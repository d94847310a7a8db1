package com.core.lib_common.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * When the user last tapped an article's banner (the banner's update time then), so a banner is
 * not shown again until it changes.
 */
public class DetailBannerClickHelper {

    public static void save(String articleId, long updateTime) {
        ContentValues v = new ContentValues();
        v.put("article_id", articleId);
        v.put("update_time", updateTime);
        CoreDatabase.get().getWritableDatabase().insertWithOnConflict("banner_click", null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The saved update time, or 0 when the banner was never tapped. */
    public static long queryUpdateTime(String articleId) {
        try (Cursor c = CoreDatabase.get().getReadableDatabase().rawQuery(
                "SELECT update_time FROM banner_click WHERE article_id = ?", new String[]{articleId})) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }
}
