/*
 * Shows a short toast with BaseApp.get() as the Context, so callers need no Context of their own.
 */
package com.pelvivel.appmy.timer.util;

import android.widget.Toast;

import com.pelvivel.libutils.app.BaseApp;

/**
 * 计时器提示
 */
public class ToastUtil {

    public static void showToastShort(String msg) {
        Toast.makeText(BaseApp.get(), msg, Toast.LENGTH_SHORT).show();
    }
}
