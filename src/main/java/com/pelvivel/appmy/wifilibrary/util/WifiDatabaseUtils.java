/*
 * Keeps saved Wi-Fi SSIDs as rows of a SQLite table in the database from
 * OpenDroidYuanUtil.getDatabase(). Every method goes through db(), so the table is created on
 * first use and callers need no schema step. Lookup and delete both match the SSID as exact text.
 */
package com.pelvivel.appmy.wifilibrary.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvivel.libopendroid.db.OpenDroidYuanUtil;

/**
 * 连上过的 Wi-Fi 记录：OpenDroid 库（先 OpenDroidYuanUtil.setup）里的 wifi 表，按 SSID 原样比较。
 */
public class WifiDatabaseUtils {

    private static final String TABLE = "wifi";

    /**
     * CREATE TABLE IF NOT EXISTS runs on each call. The first call creates the table and later
     * calls leave it untouched.
     */
    private static SQLiteDatabase db() {
        SQLiteDatabase db = OpenDroidYuanUtil.getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, ssid TEXT NOT NULL)");
        return db;
    }

    public static boolean isExisted(String ssid) {
        // SELECT 1 with LIMIT 1 only asks whether a matching row exists, and moveToFirst is true
        // when one came back. The finally block closes the cursor on both outcomes.
        Cursor cursor = db().rawQuery("SELECT 1 FROM " + TABLE + " WHERE ssid = ? LIMIT 1", new String[]{ssid});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /**
     * 已有同名记录时不再重复保存
     */
    public static void save(Wifi wifi) {
        if (isExisted(wifi.getSsid())) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("ssid", wifi.getSsid());
        db().insert(TABLE, null, values);
    }

    public static void delete(String ssid) {
        db().delete(TABLE, "ssid = ?", new String[]{ssid});
    }
}
