/*
 * Runs an action only when the shared preferences hold a non-empty "token". Otherwise it opens the
 * login screen instead, and the Runnable is neither run nor kept for later.
 */
package com.pelvivel.libutils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * 需要登录的操作：已登录（SP 中有 "token"）时直接执行，否则打开登录页。
 */
public class SlbLoginUtil {

    /**
     * volatile is needed for the double-checked locking in get(), so other threads never see a
     * partly built instance.
     */
    private static volatile SlbLoginUtil instance;

    private SlbLoginUtil() {
    }

    public static SlbLoginUtil get() {
        if (instance == null) {
            synchronized (SlbLoginUtil.class) {
                if (instance == null) {
                    instance = new SlbLoginUtil();
                }
            }
        }
        return instance;
    }

    public void loginTowhere(Activity activity, Runnable runnable) {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            runnable.run();
            return;
        }
        // The Intent carries only an action string, the package name plus a fixed suffix. Some
        // activity must declare that action in an intent filter, or startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(AppUtils.getAppPackageName() + ".hs.act.slbapp.SlbLoginActivity"));
    }
}
