/*
 * Handles the fired alarm broadcast. It reads the serialised AlarmClock from the intent and
 * reloads the row with that clockId on a worker thread, because Room rejects main-thread queries.
 * If the alarm still exists and is switched on, it plays the sound, optionally vibrates and shows
 * a toast. A one-shot alarm is then switched off in the table; a repeating alarm is re-armed
 * through AlarmManager with the same request code. goAsync and finish in a finally block keep the
 * broadcast alive until the thread is done.
 */
package com.pelvivel.appmy.AlarmClock.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelvivel.appmy.AlarmClock.db.AlarmClockDao;
import com.pelvivel.appmy.AlarmClock.db.AlarmClockDatabase;
import com.pelvivel.appmy.AlarmClock.model.AlarmClock;
import com.pelvivel.appmy.AlarmClock.utils.AlarmTimeUtil;
import com.pelvivel.appmy.AlarmClock.utils.LogUtil;

/**
 * 闹钟到点：Intent 里 "alarm_clock_intent" 是 AlarmClock 的 Gson JSON。
 * 以库里现存的闹钟为准（已删或已关的不响）：响铃、按设置振动、提示备注；
 * 只响一次的随后关掉，重复的排好下一次。
 */
public class AlarmClockReceiver extends BroadcastReceiver {

    private static final String TAG = "AlarmClockReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        final String json = intent.getStringExtra("alarm_clock_intent");
        LogUtil.i(TAG, "receive " + json);
        // A missing or empty payload does nothing.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        // Only clockId is read from this copy, so edits made after scheduling take effect because
        // the current row is loaded below.
        final AlarmClock fired = new Gson().fromJson(json, AlarmClock.class);
        // Keeps the broadcast alive while the thread runs; the finally block releases it on every
        // path, including the early return and exceptions.
        final PendingResult pendingResult = goAsync();
        // Room 不许在主线程读写
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AlarmClockDao dao = AlarmClockDatabase.getInstance(appContext).alarmClockDao();
                    AlarmClock alarmClock = dao.selectById(fired.getClockId());
                    // A deleted or switched-off alarm neither rings nor reschedules, so switching
                    // a repeating alarm off stops its chain.
                    if (alarmClock == null || !alarmClock.isStarted()) {
                        return;
                    }
                    ring(appContext, alarmClock);
                    // A mask of 0 means one-shot, so the alarm is stored as off and the list
                    // switch shows it off.
                    if (alarmClock.getRingCycle() == 0) {
                        alarmClock.setStarted(false);
                        dao.update(alarmClock);
                    } else {
                        scheduleNext(appContext, alarmClock);
                    }
                } finally {
                    pendingResult.finish();
                }
            }
        }).start();
    }

    private void ring(final Context context, final AlarmClock alarmClock) {
        // A null or empty URI falls back to the system default alarm sound.
        Uri uri = TextUtils.isEmpty(alarmClock.getRingMusicUri())
                ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                : Uri.parse(alarmClock.getRingMusicUri());
        Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
        if (ringtone != null) {
            ringtone.play();
        }
        if (alarmClock.isVibrated()) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // Waits 0 ms, vibrates 800 ms, pauses 400 ms, then vibrates 800 ms; -1 means the
                // pattern does not repeat.
                vibrator.vibrate(new long[]{0, 800, 400, 800}, -1);
            }
        }
        // ring runs on a worker thread with no Looper, so the toast is posted to the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String remark = TextUtils.isEmpty(alarmClock.getRemark()) ? "闹钟" : alarmClock.getRemark();
                Toast.makeText(context, String.format("%02d:%02d %s", alarmClock.getHour(), alarmClock.getMinute(), remark), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 与 SzFragment 排闹钟的方式相同：请求码为 clockId，同一个 PendingIntent 被替换。
     */
    private void scheduleNext(Context context, AlarmClock alarmClock) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmClockReceiver.class);
        intent.putExtra("alarm_clock_intent", new Gson().toJson(alarmClock));
        // The request code is clockId and FLAG_UPDATE_CURRENT is set, so each alarm reuses one
        // PendingIntent whose extras are refreshed instead of stacking a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmClock.getClockId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // This runs just after the ring minute, and a time that has passed moves to a later day.
        // For example, a daily 07:00 alarm handled at 07:00:00.2 gets tomorrow at 07:00, about
        // 86399800 ms away, which fits in an int because the delay is at most about a week.
        int nextRingTime = AlarmTimeUtil.nextRingTime(alarmClock.getRingCycle(), alarmClock.getHour(), alarmClock.getMinute());
        LogUtil.i(TAG, "next " + nextRingTime);
        // Exact RTC_WAKEUP alarm that still fires while the device is idle.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + nextRingTime, pendingIntent);
    }
}
