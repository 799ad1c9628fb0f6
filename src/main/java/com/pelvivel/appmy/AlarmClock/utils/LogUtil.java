/*
 * Writes info-level log lines, logging the text "null" when the message is null.
 */
package com.pelvivel.appmy.AlarmClock.utils;

import android.util.Log;

/**
 * 闹钟模块的日志
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg == null ? "null" : msg);
    }
}
