/*
 * Keeps a SQLite queue of log strings in the logdetails table, each with a send counter. insertLog
 * adds a row at count 0 and getOldestLog returns the row with the lowest _id. After a send
 * attempt, deleteLog removes that row on success, or incrementSendCount raises its counter on
 * failure. trimLogs empties the table once it holds 1000 rows.
 */
package com.solnolor.analytics.android.sdk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/**
 * 日志更新数据和数据处理
 */
public class LogDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "yeefxapplog.db";
    /**
     * onUpgrade does nothing, so a version change keeps the existing table as it is.
     */
    private static final int DATABASE_VERSION = 3;


    public LogDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow, so the lowest _id is the oldest remaining insert.
        String CREATE_TABLE = "CREATE TABLE logdetails(" +
                                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "loginfo TEXT,sendcount INTEGER)";

        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 日志达到1000条以上时清理全部日志数据
     */
    public void trimLogs() {
        // Uses the static SolnoLorAPI.dbHelper, so that field must be set before any method here
        // runs.
        SQLiteDatabase db = SolnoLorAPI.dbHelper.getReadableDatabase();
        SQLiteDatabase dbw = SolnoLorAPI.dbHelper.getWritableDatabase();
        try{
            //如果大于等于1000条则全部删除
            String query = "select COUNT(_id) as allcount from logdetails";
            Cursor cur = db.rawQuery(query, null);

            // COUNT yields a single row. Since sendcount starts at 0 and only rises, the delete
            // matches every row: 1000 rows empties the table, 999 leaves it as is.
            while(cur.moveToNext()){
                int num = cur.getInt(cur.getColumnIndex("allcount"));
                if(num >=1000 ){
                    dbw.execSQL("delete from logdetails where sendcount >= 0");
                    break;
                }
            }
            cur.close();
        }catch (Exception e){
            e.printStackTrace();
            // The databases are closed only when an exception occurs.
            db.close();dbw.close();
        }

    }

    /**
     * 日志发送失败，增加发送次数，达到3次则删除
     */
    public void incrementSendCount(String logID) {
        SQLiteDatabase dbw = SolnoLorAPI.dbHelper.getWritableDatabase();
        try {
            if(!logID.equals("")){
                dbw.execSQL("update logdetails set sendcount = sendcount + 1 where _id = ?", new Object[]{logID});
                // This purge removes every row with three or more failures, not only logID, so a
                // log that has failed twice is dropped on its third failure. An empty id skips
                // both statements.
                dbw.execSQL("delete from logdetails where sendcount >= 3");
            }
        }catch (Exception e){
            e.printStackTrace();
            dbw.close();
        }
    }
    /**
     * 日志发送成功，清理数据
     */
    public void deleteLog(String logID) {
        SQLiteDatabase dbw = SolnoLorAPI.dbHelper.getWritableDatabase();
        try {
            //清理指定记录
            if(!logID.equals("")){
                dbw.execSQL("delete from logdetails where _id = ?", new Object[]{logID});
            }
        } catch (Exception e){
            e.printStackTrace();
            dbw.close();
        }
    }


    /**
     * 将日志组装后存储在数据库中
     */
    public void insertLog(String log) {
        SQLiteDatabase dbw = SolnoLorAPI.dbHelper.getWritableDatabase();
        try{
            // The '0' text is stored as integer 0 through the column's INTEGER affinity.
            String query = "insert into logdetails(loginfo, sendcount) values (?, '0')";
            dbw.execSQL(query, new Object[]{log});
        }catch (Exception e){
            e.printStackTrace();
            dbw.close();
        }

    }

    /**
     * 获取最旧的一条日志记录
     */
    public HashMap<String,String> getOldestLog(){
        SQLiteDatabase db = SolnoLorAPI.dbHelper.getReadableDatabase();
        HashMap<String, String> result = new HashMap<String, String>();
        try{
            String query = "select _id, loginfo from logdetails order by _id asc limit 1";

            Cursor cur = db.rawQuery(query,null);
            // Returns an empty map when the table is empty; otherwise the keys id and log hold the
            // row's values, with _id read as a string.
            while(cur.moveToNext()){
                result.put("id", cur.getString(cur.getColumnIndex("_id")));
                result.put("log", cur.getString(cur.getColumnIndex("loginfo")));
            }
            cur.close();

        }catch (Exception e){
            e.printStackTrace();
            db.close();
        }
        return result;
    }
}
