/*
 * Stand-in for MobPush (com.mob.pushsdk.MobPush). There is no push service on this host: the
 * registration id is an id generated once on this device and kept in SharedPreferences, there
 * is no vendor push channel (device token ""), the alias is only kept locally, and no message
 * ever arrives at the registered receivers. Answers come on the main thread.
 */
package com.mob.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class MobPush {

    private static final String PREFS = "mobpush_local";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final List<MobPushReceiver> RECEIVERS = new ArrayList<>();

    private MobPush() {
    }

    private static SharedPreferences prefs() {
        Context context = MobSDK.getContext();
        if (context == null) {
            throw new IllegalStateException("MobSDK.init(Context) has not been called");
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void getRegistrationId(final MobPushCallback<String> callback) {
        SharedPreferences prefs = prefs();
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        final String registrationId = id;
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(registrationId);
            }
        });
    }

    public static void getDeviceToken(final MobPushCallback<String> callback) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback("");
            }
        });
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        synchronized (RECEIVERS) {
            if (receiver != null && !RECEIVERS.contains(receiver)) {
                RECEIVERS.add(receiver);
            }
        }
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        synchronized (RECEIVERS) {
            RECEIVERS.remove(receiver);
        }
    }

    public static void setAlias(String alias) {
        prefs().edit().putString(KEY_ALIAS, alias).apply();
    }

    public static void deleteAlias() {
        prefs().edit().remove(KEY_ALIAS).apply();
    }
}
