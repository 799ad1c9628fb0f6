/*
 * Lazily created singleton that keeps a list of Callback listeners. add ignores a callback already
 * present by equals, remove drops it, and both lock on the list.
 */
package com.pelvivel.libutils.shortcut.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 桌面快捷方式：登记“快捷方式已创建”的回调（页面 onResume 加入、onDestroy 移除）。
 */
public class Shortcut {

    private static volatile Shortcut singleInstance;

    /**
     * Changed only while holding its own monitor, in addShortcutCallback and
     * removeShortcutCallback.
     */
    private final List<Callback> callbacks = new ArrayList<>();

    /**
     * 快捷方式创建完成（异步）时回调
     */
    public interface Callback {
        void onAsyncCreate(String id, String label);
    }

    private Shortcut() {
    }

    public static Shortcut getSingleInstance() {
        if (singleInstance == null) {
            synchronized (Shortcut.class) {
                if (singleInstance == null) {
                    singleInstance = new Shortcut();
                }
            }
        }
        return singleInstance;
    }

    public void addShortcutCallback(Callback callback) {
        synchronized (callbacks) {
            // The contains check keeps one entry even if the same callback is added on every
            // onResume.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    public void removeShortcutCallback(Callback callback) {
        synchronized (callbacks) {
            // Removing a callback that was never added does nothing.
            callbacks.remove(callback);
        }
    }
}
