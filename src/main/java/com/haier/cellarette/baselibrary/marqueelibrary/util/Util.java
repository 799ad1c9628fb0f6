/*
 * Reads the height in pixels of the activity's default display, as filled into DisplayMetrics
 * through its window manager.
 */
package com.haier.cellarette.baselibrary.marqueelibrary.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 窗口尺寸工具。
 */
public class Util {

    public static int getWindowHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
