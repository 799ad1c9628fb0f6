/*
 * Stand-in for MobPush (com.mob.pushsdk.MobPushNotifyMessage): a notification with its text
 * and extra key/values.
 */
package com.mob.pushsdk;

import java.util.HashMap;

public class MobPushNotifyMessage {

    private final String content;
    private final HashMap<String, String> extrasMap;

    public MobPushNotifyMessage(String content, HashMap<String, String> extrasMap) {
        this.content = content;
        this.extrasMap = extrasMap == null ? new HashMap<String, String>() : extrasMap;
    }

    public String getContent() {
        return content;
    }

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }

    @Override
    public String toString() {
        return "MobPushNotifyMessage{content=" + content + ", extras=" + extrasMap + "}";
    }
}
