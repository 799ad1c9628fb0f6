/*
 * Keeps one process-wide registry of receivers. It is indexed two ways: by receiver, for
 * unregistering, and by action, for sending. Both maps change only while holding the lock on
 * receivers. sendBroadcast matches filters under that lock, then posts a single Runnable to the
 * main looper, which calls onReceive for each match. unregisterReceiver marks records dead, so
 * deliveries already queued skip them.
 */
package com.pelvivel.libutils.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 进程内广播（用法同 androidx LocalBroadcastManager）。整个进程只有一个实例，不论传入哪个 Context；
 * sendBroadcast 只登记匹配的接收者，在主线程依次回调 onReceive。
 * 与 androidx 的 LocalBroadcastManager 互不相通。
 */
public class LocalBroadcastManagers {

    private static final String TAG = "LocalBroadcastManagers";
    /**
     * Lock that guards only the lazy creation in getInstance. The receiver maps use their own
     * lock.
     */
    private static final Object LOCK = new Object();
    private static LocalBroadcastManagers instance;

    /**
     * Application context. It resolves Intent MIME types and is the Context every onReceive gets,
     * whatever Context the caller passed.
     */
    private final Context appContext;
    private final Handler handler;
    /**
     * Every record a receiver registered, so unregisterReceiver can remove all of its filters from
     * the action index.
     */
    private final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receivers = new HashMap<>();
    /**
     * Action string to the records listening for it. This is the only lookup sendBroadcast uses.
     */
    private final HashMap<String, ArrayList<ReceiverRecord>> actions = new HashMap<>();

    private static class ReceiverRecord {
        final IntentFilter filter;
        final BroadcastReceiver receiver;
        /**
         * Set by unregisterReceiver. It lets a delivery that was queued before unregistering skip
         * this record.
         */
        boolean dead;

        ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }

    public static LocalBroadcastManagers getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                // Taking the application context means the singleton never holds the first
                // caller's Activity. Contexts passed by later callers are ignored.
                instance = new LocalBroadcastManagers(context.getApplicationContext());
            }
            return instance;
        }
    }

    private LocalBroadcastManagers(Context context) {
        appContext = context;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Registering the same receiver twice adds a second record. A broadcast that matches both
     * filters then calls onReceive twice. A filter with no actions is stored but never indexed, so
     * it never receives anything.
     */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            ReceiverRecord record = new ReceiverRecord(filter, receiver);
            ArrayList<ReceiverRecord> filters = receivers.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>(1);
                receivers.put(receiver, filters);
            }
            filters.add(record);
            // The record is indexed under each of the filter's actions. A filter for "A" and "B"
            // appears in both lists, yet a single send reaches it once, since only one action is
            // looked up.
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<ReceiverRecord> entries = actions.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    actions.put(action, entries);
                }
                entries.add(record);
            }
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            // Removes every filter of this receiver at once. An unknown receiver is a no-op.
            ArrayList<ReceiverRecord> filters = receivers.remove(receiver);
            if (filters == null) {
                return;
            }
            for (ReceiverRecord record : filters) {
                record.dead = true;
                for (int i = 0; i < record.filter.countActions(); i++) {
                    String action = record.filter.getAction(i);
                    ArrayList<ReceiverRecord> entries = actions.get(action);
                    if (entries != null) {
                        entries.remove(record);
                        // Empty lists are dropped, so sendBroadcast returns false early for
                        // actions that no longer have listeners.
                        if (entries.isEmpty()) {
                            actions.remove(action);
                        }
                    }
                }
            }
        }
    }

    /**
     * @return 是否有接收者匹配这个 Intent
     */
    public boolean sendBroadcast(final Intent intent) {
        final List<ReceiverRecord> targets = new ArrayList<>();
        synchronized (receivers) {
            String action = intent.getAction();
            ArrayList<ReceiverRecord> entries = actions.get(action);
            if (entries == null) {
                return false;
            }
            // Filters that declare data types only match when the type is given. So the type is
            // taken from the Intent, or for content: data it is looked up through the
            // ContentResolver.
            String type = intent.resolveTypeIfNeeded(appContext.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            for (ReceiverRecord record : entries) {
                // IntentFilter.match returns a negative code when there is no match. TAG is only
                // the log tag for its debug output.
                if (record.filter.match(action, type, scheme, data, categories, TAG) >= 0) {
                    targets.add(record);
                }
            }
        }
        // The action has listeners but none of their filters matched, so nothing is posted.
        if (targets.isEmpty()) {
            return false;
        }
        // Delivery always happens later on the main thread, even when the send comes from the main
        // thread, so onReceive never runs inside the caller. Targets are called in the order they
        // registered for this action.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (ReceiverRecord record : targets) {
                    // 发送后、回调前已注销的接收者不再回调
                    if (!record.dead) {
                        record.receiver.onReceive(appContext, intent);
                    }
                }
            }
        });
        // true means filters matched when the broadcast was sent. A receiver that is unregistered
        // before the Runnable runs still counts here but is never called.
        return true;
    }
}
