/*
 * Holds one process-wide SQLiteOpenHelper for opendroid.db at schema version 1 and hands out its
 * writable database. setup must run before getDatabase, because the helper is only created in
 * setup. Both methods are synchronized on the class, so concurrent setup calls still create a
 * single helper.
 */
package com.pelvivel.libopendroid.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * OpenDroid 数据库入口：setup 打开（没有则创建）应用的本地库 opendroid.db，之后由 getDatabase 取用。
 * 表由使用它的模块自行建立。
 */
public class OpenDroidYuanUtil {

    public static final String DB_NAME = "opendroid.db";
    private static SQLiteOpenHelper helper;

    public static synchronized void setup(Context context) {
        if (helper == null) {
            // Uses the application context so the helper holds no Activity; onCreate and onUpgrade
            // are empty, so opening creates or keeps the file without creating any table.
            helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        // Opens the database right away, so a failure to create or open it shows up during setup
        // rather than on first use.
        helper.getWritableDatabase();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }
}
