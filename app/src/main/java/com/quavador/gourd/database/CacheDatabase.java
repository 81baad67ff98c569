/*
 * Stores pending upload records in a local SQLite table and keeps one error counter in a second
 * table. Each public operation opens a writable handle, does its work and closes the handle in a
 * finally block, so no connection stays open between calls. The synchronized methods stop two
 * threads from sharing the single db field at once. A record's type is "file", where the string is
 * a file path, or "json", where the string is the payload. Exceptions inside the operations are
 * swallowed, so a failure shows up only as a missing row, a zero count or an empty list.
 */
package com.quavador.gourd.database;

import utils.FileUtils;
import app.utils.Logger;
import app.utils.UserAgent;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class CacheDatabase {
    private static String TAG = UserAgent.buildUserAgent("DataBase");
    /**
     * Owns the SQLite file named at construction; close() sets it to null.
     */
    private DatabaseHelper dbHelper;
    /**
     * Replaced by every openDatabase call and closed at the end of the same operation; all methods
     * share it.
     */
    private SQLiteDatabase db;

    public CacheDatabase(Context context, String dbName) {
        dbHelper = new DatabaseHelper(context, dbName);
        // Runs once per instance; IF NOT EXISTS makes this harmless when the database file already
        // holds both tables.
        createTables();
    }

    /**
     * The string is treated as a file path: trimCache deletes that file when it evicts the row.
     */
    public void insertFileRecord(String record) {
        insertRecord(record,"file");
    }

    public void insertJsonRecord(String record) {
        insertRecord(record,"json");
    }

    /**
     * Same as deleteRecord: removes one tab_json row by its _id, and an unknown id deletes
     * nothing.
     */
    public void removeRecord(String id) {
        deleteRecord(id);
    }

    /**
     * The caller must already have opened the database, and this method leaves it open. The
     * counter lives in row _id 1. If that row is missing, it is created with 1.
     */
    private void incrementErrorNum(){
        Cursor cursor = db.query("tab_error_num", new String[]{"_id","error_num"}, "_id = ?", new String[]{"1"}, null, null, null);
        // Zero rows means the counter row does not exist yet.
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            int errorNum = cursor.getInt(cursor.getColumnIndex("error_num"));
            errorNum++;
            ContentValues contentValues = new ContentValues();
            contentValues.put("error_num",errorNum);
            // Writes the incremented count back to row 1, so a stored 4 becomes 5.
            db.update("tab_error_num",contentValues , "_id=?", new String[]{"1"});
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("error_num",1);
            db.insert("tab_error_num",null,contentValues);
            contentValues.clear();
        }
        cursor.close();
    }

    /**
     * Both public insert methods end here; the autoincrement _id of the new row becomes the id
     * that getAllRecords returns and the delete calls take.
     */
    private synchronized void insertRecord(String str,String type) {
        openDatabase();
        try {
            ContentValues vals = new ContentValues();
            vals.put("_str", str);
            vals.put("_type", type);
            db.insert("tab_json", null, vals);
            vals.clear();
        } catch (Exception e) {

        }finally {
            // Closes even when the insert fails, so a failed insert drops the record without any
            // error.
            closeDatabase();
        }
    }

    public synchronized void resetErrorNum(){
        openDatabase();
        try {
            Cursor cursor = db.query("tab_error_num", new String[]{"_id","error_num"}, "_id = ?", new String[]{"1"}, null, null, null);
            int count = cursor.getCount();
            // Only the row count is needed to choose between update and insert, so the cursor is
            // closed before writing.
            cursor.close();
            ContentValues contentValues;
            // Either branch leaves error_num at 0, whether or not row 1 existed.
            if (count > 0) {
                contentValues = new ContentValues();
                contentValues.put("error_num", 0);
                db.update("tab_error_num", contentValues, "_id=?",new String[]{"1"});
            } else {
                contentValues = new ContentValues();
                contentValues.put("error_num", 0);
                db.insert("tab_error_num", null, contentValues);
            }
            contentValues.clear();
        }catch (Exception e){}
        finally {
            closeDatabase();
        }
    }

    /**
     * Evicts at most one row per call: with 12 rows and maxCacheNums 10, one call leaves 11.
     */
    public synchronized void trimCache(int maxCacheNums) {
        openDatabase();
        try {
            // Reads every row only to count them and take the first; the query has no ORDER BY, so
            // "first" is whatever order SQLite returns.
            Cursor cursor = db.query("tab_json", new String[]{"_id", "_str", "_type"}, null, null, null, null, null);
            int currentNum = cursor.getCount();
            if (currentNum > maxCacheNums) {
                Logger.error(TAG, "currentNum = " + currentNum + ", maxCacheNums = " + maxCacheNums);
                Logger.error(TAG, "超过最大条数, 删除第一条...");
                cursor.moveToFirst();
                String _id = cursor.getString(cursor.getColumnIndex("_id"));
                String type = cursor.getString(cursor.getColumnIndex("_type"));
                // A file record also loses its file on disk; a json record is only removed from
                // the table.
                if (type.equals("file")) {
                    FileUtils.delete(cursor.getString(cursor.getColumnIndex("_str")));
                }
                db.delete("tab_json", "_id=?", new String[]{_id});
                // Each eviction raises the error counter in the same open session, before finally
                // closes the handle.
                incrementErrorNum();
            }
            cursor.close();
        }catch (Exception e){}finally {
            closeDatabase();
        }
    }

    public synchronized void deleteRecord(String id) {
        openDatabase();
        try{
            db.delete("tab_json", "_id=?", new String[]{id});
        }catch (Exception e){

        }finally {
            closeDatabase();
        }
    }

    /**
     * Returns 0 when row 1 is missing or the query fails, so an empty counter and a failure look
     * the same.
     */
    public synchronized int getErrorNum(){
        int errorNum = 0;
        openDatabase();
        try {
            Cursor cursor = db.query("tab_error_num", new String[]{"_id","error_num"}, "_id = ?", new String[]{"1"}, null, null, null);
            if(cursor.getCount() > 0) {
                cursor.moveToFirst();
                errorNum = cursor.getInt(cursor.getColumnIndex("error_num"));
            }
            cursor.close();
        }catch (Exception e){}finally {
            closeDatabase();
        }
        return errorNum;
    }


    /**
     * Returns an empty list when the table is empty or the query fails, and rows read before a
     * failure are kept. Each DataBean gets the row's _id as a string, its _str and its _type.
     */
    public synchronized List<DataBean> getAllRecords() {
        openDatabase();
        List<DataBean> list = new ArrayList<DataBean>();
        try {
            Cursor cursor = db.query("tab_json", new String[]{"_id", "_str","_type"}, null, null, null, null, null);

            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex("_id"));
                String record = cursor.getString(cursor.getColumnIndex("_str"));
                String type = cursor.getString(cursor.getColumnIndex("_type"));
                list.add(new DataBean(id, record, type));
            }
            cursor.close();
        } catch (Exception e) {
        }finally {
            closeDatabase();
        }
        return list;
    }

    /**
     * If getWritableDatabase throws, db keeps its previous value, and the caller's own catch
     * absorbs whatever the next query throws.
     */
    private void openDatabase() {
        try {
            db = dbHelper.getWritableDatabase();
        } catch (Exception e) {
        }
    }

    /**
     * Any error on close is ignored, including a null handle after close().
     */
    private void closeDatabase() {
        try {
            db.close();
        } catch (Exception e) {
        }
    }

    private void createTables() {
        openDatabase();
        String sql = "CREATE TABLE IF NOT EXISTS tab_json (_id integer primary key autoincrement, _str TEXT, _type TEXT)";
        // Only the row with _id 1 is ever read or written.
        String sql2 = "CREATE TABLE IF NOT EXISTS tab_error_num (_id integer primary key autoincrement, error_num integer)";
        try {
            db.execSQL(sql);
            db.execSQL(sql2);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeDatabase();
        }
    }

    /**
     * Afterwards dbHelper and db are null, so every later operation fails inside its own try
     * block: writes do nothing, getErrorNum returns 0 and getAllRecords returns an empty list.
     */
    public void close() {
        try {
            dbHelper.close();
            db.close();
        } catch (Exception e) {
        } finally {
            dbHelper = null;
            db = null;
        }
    }
}
