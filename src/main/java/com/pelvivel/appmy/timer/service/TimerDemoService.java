/*
 * Keeps a countdown running while the timer screen is away. A bound page copies the button flags
 * and remaining seconds in through the setters and calls startTimer. mTick then runs on the main
 * looper once a second until count reaches zero; at that point it resets the state, opens
 * TimerFinishActivity and stops the service. Because onCreate also starts the service, it outlives
 * the last unbind until closeTimer or the finished countdown calls stopSelf.
 */
package com.pelvivel.appmy.timer.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.pelvivel.appmy.timer.activity.TimerFinishActivity;

/**
 * 计时器离开页面后的接力：页面 onStop 时把按钮状态（开始/暂停/继续）和剩余秒数交给它，
 * 正在计时的由它每秒减一，到 0 打开计时结束页；页面回来再绑定时取回状态。
 * 它在创建时把自己启动起来，解绑后状态仍在，空闲时 closeTimer 让它停掉。
 */
public class TimerDemoService extends Service {

    private static final long TICK_MILLIS = 1000;

    private final MsgBinder mBinder = new MsgBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * start, pause and goon mirror which button the page showed; initTime sets only start, which
     * is the idle state.
     */
    private boolean start;
    private boolean pause;
    private boolean goon;
    /** 剩余秒数 */
    private long count;
    /**
     * True while mTick is posted; it stops startTimer from posting a second tick loop.
     */
    private boolean ticking;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // With count 3, the ticks at 1, 2 and 3 seconds leave 2, 1 and 0, and the third tick
            // finishes the countdown.
            count--;
            if (count <= 0) {
                // closeTimer runs before initTime, so whether it calls stopSelf depends on the
                // flags the page left; the stopSelf below ends the service either way.
                closeTimer();
                initTime();
                Intent finish = new Intent(TimerDemoService.this, TimerFinishActivity.class);
                // Needed because the activity is started from a service, not from an activity.
                finish.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(finish);
                stopSelf();
            } else {
                mHandler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public class MsgBinder extends Binder {
        public TimerDemoService getService() {
            return TimerDemoService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initTime();
        startService(new Intent(this, TimerDemoService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not restart the service if its process is killed, and the remaining
        // seconds, held only in memory, are lost.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * 回到初始：未计时（"开始计时"），剩余 0 秒
     */
    public void initTime() {
        start = true;
        pause = false;
        goon = false;
        count = 0;
    }

    public void startTimer() {
        // Does nothing when already ticking or when no seconds are left, so count must be set
        // first.
        if (ticking || count <= 0) {
            return;
        }
        ticking = true;
        mHandler.postDelayed(mTick, TICK_MILLIS);
    }

    /**
     * 停止计时；没有要保留的计时（空闲）时让服务在解绑后结束
     */
    public void closeTimer() {
        ticking = false;
        mHandler.removeCallbacks(mTick);
        // start being true means the page shows "start" and there is no countdown to keep, so the
        // service may end once unbound.
        if (start) {
            stopSelf();
        }
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public boolean isGoon() {
        return goon;
    }

    public void setGoon(boolean goon) {
        this.goon = goon;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTick);
    }
}
