/*
 * Holds at most one "try to create" dialog and one permission dialog in static fields. Each
 * dismiss method closes its dialog only if it is showing, then always clears the field so the
 * static reference no longer holds the Dialog or its Context.
 */
package com.pelvivel.libutils.shortcut;

import android.app.Dialog;

/**
 * 快捷方式创建过程中的提示框（“尝试创建”提示、权限提示），页面结束或创建完成时关闭。
 */
public class ShortcutUtils {

    private static Dialog tryTipDialog;
    private static Dialog permissionTipDialog;

    private ShortcutUtils() {
    }

    public static void dismissTryTipDialog() {
        if (tryTipDialog != null && tryTipDialog.isShowing()) {
            tryTipDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so repeated calls stay no-ops.
        tryTipDialog = null;
    }

    public static void dismissPermissionTipDialog() {
        if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
            permissionTipDialog.dismiss();
        }
        permissionTipDialog = null;
    }
}
