package com.pelvivel.appcommon.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册/注销；重复注册或未注册就注销都不会出错。
 */
public class EventUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
