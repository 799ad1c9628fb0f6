/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.Platform): a third-party sign-in platform.
 * There is no ShareSDK service, app key or platform app on this host, so showUser cannot sign
 * anybody in: it reports onError to the listener (on the main thread), never a success.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {

    /** 获取用户资料的操作 */
    private static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onError(Platform.this, ACTION_USER_INFOR,
                        new IllegalStateException(name + " sign-in is not available: no ShareSDK service on this host"));
            }
        });
    }
}
