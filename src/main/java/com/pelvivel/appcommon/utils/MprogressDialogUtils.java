/*
 * Shows a loading dialog with a message by delegating directly to MProgressDialog.
 */
package com.pelvivel.appcommon.utils;

import android.content.Context;

import com.haier.cellarette.baselibrary.toasts3.MProgressDialog;

/**
 * 显示带文字的加载框，由 MProgressDialog.dismissProgress() 关闭。
 */
public class MprogressDialogUtils {

    public static void showMprogressDialog(Context context, String message) {
        MProgressDialog.showProgress(context, message);
    }
}
