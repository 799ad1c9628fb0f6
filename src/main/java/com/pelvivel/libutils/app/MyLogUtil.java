/*
 * Writes error-level log lines, either under a fixed tag or under the caller's tag.
 */
package com.pelvivel.libutils.app;

import android.util.Log;

/**
 * 日志输出（error 级别）
 */
public class MyLogUtil {

    private static final String TAG = "MyLogUtil";

    private MyLogUtil() {
    }

    public static void e(String msg) {
        // String.valueOf makes a null message log as the text "null".
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
