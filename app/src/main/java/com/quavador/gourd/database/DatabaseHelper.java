/*
 * Opens or creates the SQLite file named dbName in the app's database storage, doing no schema
 * work itself.
 */
package com.quavador.gourd.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the cache database; CacheDatabase creates its tables itself.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String dbName) {
        // Version 1 with the default cursor factory; onUpgrade only runs if this number rises.
        super(context, dbName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
