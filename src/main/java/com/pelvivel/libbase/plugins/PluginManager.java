/*
 * Lazily created process-wide singleton holding one Context for plugin loading. getInstance uses
 * double-checked locking on a volatile field so threads racing on first use still get a single
 * instance. getContext returns null until setContext has been called.
 */
package com.pelvivel.libbase.plugins;

import android.content.Context;

/**
 * 插件管理单例，保存插件加载时使用的 Context（取 Application Context，不持有 Activity）。
 */
public class PluginManager {
    private static volatile PluginManager sInstance;
    private Context mContext;

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        if (sInstance == null) {
            synchronized (PluginManager.class) {
                if (sInstance == null) {
                    sInstance = new PluginManager();
                }
            }
        }
        return sInstance;
    }

    public void setContext(Context context) {
        // Keeps the application context, so a passed Activity is not held by this singleton.
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }
}
