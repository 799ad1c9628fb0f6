/*
 * Stand-in for MobPush (com.mob.pushsdk.MobPushCustomMessage): a pass-through message.
 */
package com.mob.pushsdk;

public class MobPushCustomMessage {

    private final String content;

    public MobPushCustomMessage(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "MobPushCustomMessage{content=" + content + "}";
    }
}
