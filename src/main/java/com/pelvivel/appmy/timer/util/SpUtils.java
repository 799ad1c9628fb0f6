/*
 * Reads and writes the "timer_sp" preferences through one process-wide instance. The typed
 * SharedPreferences call is chosen from the runtime type of the value or the default. put and get
 * must use the same type for a key: put("current_alarm_sound", 2) followed by
 * get("current_alarm_sound", 1) returns Integer 2.
 */
package com.pelvivel.appmy.timer.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 计时器/闹钟设置的 SharedPreferences：按默认值（或写入值）的类型存取。
 */
public class SpUtils {

    private static final String SP_NAME = "timer_sp";
    private static volatile SpUtils instance;
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        // Uses the application context so the singleton does not keep the caller's Activity.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils(context);
                }
            }
        }
        return instance;
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Strings and every other type, Double included, are stored as String.valueOf(value);
            // a null value is stored as the text "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk asynchronously, but get sees the new value at once.
        editor.apply();
    }

    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A default of any other type, or null, reads a String; if the key holds a different type,
        // SharedPreferences throws ClassCastException.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
