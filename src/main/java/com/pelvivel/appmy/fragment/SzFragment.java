/*
 * Runs the settings screen's two tools: an alarm list and a countdown timer, shown one at a time
 * by toggling the naozhong and jishiqi panels through clicks or focus changes. Alarm rows come
 * from an activity-scoped AlarmClockViewModel, and every list change re-arms or cancels each alarm
 * with AlarmManager. The countdown keeps its remaining milliseconds in mCurrentTime, and
 * TickHandler subtracts the real elapsed uptime from it about once a second. The
 * start/pause/resume state is stored only in the label text of the stsrttimer button. On onStop
 * that state and the displayed time are handed to a bound TimerDemoService, and on reconnection
 * they are read back from it.
 */
package com.pelvivel.appmy.fragment;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.pelvivel.appmy.AlarmClock.activity.AlarmClockManageActivity;
import com.pelvivel.appmy.AlarmClock.adapter.AlarmClockAdapter1;
import com.pelvivel.appmy.AlarmClock.adapter.AlarmClockItemTouchCallback;
import com.pelvivel.appmy.AlarmClock.model.AlarmClock;
import com.pelvivel.appmy.AlarmClock.receiver.AlarmClockReceiver;
import com.pelvivel.appmy.AlarmClock.utils.AlarmTimeUtil;
import com.pelvivel.appmy.AlarmClock.utils.LogUtil;
import com.pelvivel.appmy.AlarmClock.viewmodel.AlarmClockViewModel;
import com.pelvivel.appmy.R;
import com.pelvivel.appmy.timer.activity.TimerFinishActivity;
import com.pelvivel.appmy.timer.popwindows.PopSelectRing;
import com.pelvivel.appmy.timer.service.TimerDemoService;
import com.pelvivel.appmy.timer.util.SpUtils;
import com.pelvivel.appmy.timer.util.TimeUtil;
import com.pelvivel.appmy.timer.util.ToastUtil;
import com.pelvivel.appmy.timer.widget.TimerPicker;
import com.pelvivel.libbase.base.SlbBaseLazyFragmentNew;
import com.pelvivel.libutils.app.BaseApp;
import com.pelvivel.libutils.app.MyLogUtil;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 设置
 */
public class SzFragment extends SlbBaseLazyFragmentNew implements View.OnClickListener {

    private static final String TAG = "ContentFragment";

    /** 消息循环 标记 */
    private static final int MSG_RUN = 189;
    /**
     * Tick interval in milliseconds; the actual amount subtracted per tick is measured, so this
     * only sets how often the display refreshes.
     */
    private static final int DELAY_MILLIS = 1000;

    /**
     * 剩余计时（毫秒）
     */
    private long mCurrentTime = 0;
    private Activity mActivity;
    private LinearLayout MyHb_yingxiao;
    private LinearLayout hblayout_timer;
    private LinearLayout hblayout_alarm_clock;
    /**
     * naozhong holds the alarm panel and jishiqi the timer panel; exactly one is made visible by
     * each toggle in this class.
     */
    private RelativeLayout naozhong, jishiqi, timer_count_layout;

    //闹钟布局
    private TextView tv_alarm_clock;
    private RecyclerView alarmClockList;
    private LinearLayout hblayout_create_alarmclock;
    private TextView create_alarmclock;


    //计时器布局
    private TextView tv_timer;
    private TimerPicker tp_hour, tp_min, tp_sec;
    private TextView tv_hour_decade;

    //开始暂停布局
    private TextView stsrttimer;
    private LinearLayout rl_stsrttimer;
    private TextView zhanting;
    private LinearLayout ll_starttime;
    private RelativeLayout rl_yingxiao;
    private LinearLayout mTimeView;
    private TextView tv_voice_select;

    //服务
    private boolean isBind;
    /**
     * Only valid while isBind is true; it is set in onServiceConnected and must not be used after
     * onStop unbinds.
     */
    private TimerDemoService timerService;

    /**
     * Single tick source for the countdown; every start, pause and cancel path removes its pending
     * MSG_RUN messages before acting, so no more than one tick chain runs.
     */
    private TickHandler mHandler2 = new TickHandler(this);

    /**
     * Drives the countdown by re-posting MSG_RUN to itself for as long as decrTime reports time
     * left.
     */
    private class TickHandler extends Handler {
        /**
         * Uptime of the previous tick, so each tick subtracts the time that really passed rather
         * than a fixed 1000 ms, absorbing message delays.
         */
        private long mNextTime;
        /**
         * Reaches the fragment through a weak reference, so a queued tick does not keep the
         * fragment reachable; a cleared reference just drops the tick.
         */
        WeakReference<SzFragment> mFrag;

        public TickHandler(SzFragment aFragment) {
            mFrag = new WeakReference<SzFragment>(aFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SzFragment fragment = mFrag.get();
            if (null == fragment) {
                return;
            }
            switch (msg.what) {
                case MSG_RUN:
                    // Example: with mNextTime at 10,000 and a tick arriving at uptime 11,004,
                    // decrTime subtracts 1,004 ms; if time remains, the next tick is measured from
                    // 11,004.
                    if (true == fragment.decrTime(SystemClock.uptimeMillis() - mNextTime)) {
                        mNextTime = SystemClock.uptimeMillis();
                        sendEmptyMessageDelayed(MSG_RUN, DELAY_MILLIS);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    ;

    /**
     * Arguments are attached only when a bundle is given, so getArguments() stays null otherwise.
     */
    public static SzFragment getInstance(Bundle bundle) {
        SzFragment fragment = new SzFragment();

        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void call(Object data) {
        // Assumes the delivered object is a String; any other type throws ClassCastException.
        ToastUtils.showLong(((String) data));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mysetting_sz;
    }

    /**
     * Views must be found before listeners are wired and the pickers, ring label and alarm list
     * are filled, since those steps dereference the view fields.
     */
    @Override
    protected void setup(View rootview, Bundle savedInstanceState) {
        super.setup(rootview, savedInstanceState);

        mActivity = getActivity();
        findView(rootview);
        onclickListener();
        doNetwork();
    }

    private void findView(View rootview) {
        naozhong = rootview.findViewById(R.id.naozhong);
        jishiqi = rootview.findViewById(R.id.jishiqi);
        timer_count_layout = rootview.findViewById(R.id.rl_timer_count_layout);
        mTimeView = rootview.findViewById(R.id.ll_starttime);

        tv_alarm_clock = rootview.findViewById(R.id.tv_alarm_clock);
        hblayout_alarm_clock = rootview.findViewById(R.id.hblayout_alarm_clock);
        hblayout_timer = rootview.findViewById(R.id.hblayout_timer);
        tv_timer = rootview.findViewById(R.id.tv_timer);

        tp_hour = rootview.findViewById(R.id.tp_hour);
        tp_min = rootview.findViewById(R.id.tp_min);
        tp_sec = rootview.findViewById(R.id.tp_sec);

        ll_starttime = rootview.findViewById(R.id.ll_starttime);
        rl_yingxiao = rootview.findViewById(R.id.rl_yingxiao);
        MyHb_yingxiao = rootview.findViewById(R.id.MyHb_yingxiao);
        tv_voice_select = rootview.findViewById(R.id.tv_voice_select);

        tv_hour_decade = rootview.findViewById(R.id.tv_hour_decade);
        stsrttimer = rootview.findViewById(R.id.stsrttimer);
        rl_stsrttimer = rootview.findViewById(R.id.rl_stsrttimer);
        zhanting = rootview.findViewById(R.id.zhanting);

        create_alarmclock = rootview.findViewById(R.id.create_alarmclock);
        hblayout_create_alarmclock = rootview.findViewById(R.id.hblayout_create_alarmclock);
        alarmClockList = rootview.findViewById(R.id.alarm_clock_list);

    }

    /**
     * Starts on the alarm panel, then lets both clicks and focus changes on the tab rows switch
     * panels.
     */
    private void onclickListener() {

        naozhong.setVisibility(View.VISIBLE);
        jishiqi.setVisibility(View.GONE);

        hblayout_timer.setOnClickListener(this);
        hblayout_alarm_clock.setOnClickListener(this);
        zhanting.setOnClickListener(this);
        stsrttimer.setOnClickListener(this);
        rl_stsrttimer.setOnClickListener(this);
        rl_yingxiao.setOnClickListener(this);
        MyHb_yingxiao.setOnClickListener(this);
        hblayout_create_alarmclock.setOnClickListener(this);

        // Gaining focus alone opens the alarm manager screen; request code 2 is the one
        // onActResult checks.
        hblayout_create_alarmclock.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    Intent intent = new Intent(getActivity(), AlarmClockManageActivity.class);
                    startActivityForResult(intent, 2);
                }
            }
        });

        hblayout_alarm_clock.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    naozhong.setVisibility(View.VISIBLE);
                    jishiqi.setVisibility(View.GONE);
                }
            }
        });
        hblayout_timer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    naozhong.setVisibility(View.GONE);
                    jishiqi.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Performs only local setup: picker data, the stored ring label, then the alarm list observer.
     */
    private void doNetwork() {
        initTimeData();
        // 初始化闹铃铃声
        initRingStr();
        //初始化闹钟列表
        initAlarmClock();

    }

    private void initAlarmClock() {
        // Scoped to the activity, so the list is shared with anything else in that activity that
        // asks for the same ViewModel.
        AlarmClockViewModel alarmClockViewModel = new ViewModelProvider(getActivity()).get(AlarmClockViewModel.class);
        alarmClockList.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
        final AlarmClockAdapter1 alarmClockAdapter = new AlarmClockAdapter1(alarmClockViewModel);
        // Tied to this fragment's lifecycle; each emitted list both refreshes the adapter and
        // re-arms the alarm schedule.
        alarmClockViewModel.getAlarmClockList().observe(this, new Observer<List<AlarmClock>>() {
            @Override
            public void onChanged(List<AlarmClock> alarmClocks) {
                LogUtil.i("Main", "data changed");
                alarmClockAdapter.updateAlarmClockList(alarmClocks);
                // Reschedules every alarm on each change, so toggling one alarm also re-registers
                // all the others.
                for (AlarmClock i : alarmClocks) {
                    LogUtil.i("Intent", "send message");
                    AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    Intent intent = new Intent(getActivity(), AlarmClockReceiver.class);
                    intent.putExtra("alarm_clock_intent", new Gson().toJson(i));
                    // Used as a millisecond offset added to the current wall-clock time below.
                    int nextRingTime = AlarmTimeUtil.nextRingTime(i.getRingCycle(), i.getHour(), i.getMinute());
                    LogUtil.i("nextTime", nextRingTime + "");
                    // The request code is the clock id, so the same alarm always maps to the same
                    // PendingIntent; FLAG_UPDATE_CURRENT swaps in the fresh JSON extra, and cancel
                    // matches the earlier registration.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), i.getClockId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    //开启闹钟
                    if (i.isStarted()) {
                        // RTC_WAKEUP with the idle-allowing exact setter lets the broadcast fire
                        // even in device idle mode.
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + nextRingTime, pendingIntent);
                    } else {
                        //取消闹钟
                        alarmManager.cancel(pendingIntent);
                    }
                }
            }
        });
        alarmClockList.setAdapter(alarmClockAdapter);

        // Swipe and drag gestures on the grid go through AlarmClockItemTouchCallback, which
        // receives the adapter.
        ItemTouchHelper.Callback callback = new AlarmClockItemTouchCallback(alarmClockAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(alarmClockList);
    }

    private void initRingStr() {


        // Falls back to 1 when nothing has been stored yet.
        int sound = (int) SpUtils.getInstance(BaseApp.get()).get("current_alarm_sound", 1);
        int ringSound;
        // Only 1 to 3 are valid ring indices; for example a stored 0 or 7 shows ring 1.
        if (sound > 0 && sound < 4) {
            ringSound = sound;
        } else {
            ringSound = 1;
        }
        tv_voice_select.setText(getSoundStr(ringSound));

    }

    private void initTimeData() {
        // The hour wheel is built from (0, 24) and the minute and second wheels from (0, 60); the
        // hour, minute and second text later read from them is parsed as an int.
        tp_hour.setData(TimeUtil.initTpTime(0, 24));
        tp_min.setData(TimeUtil.initTpTime(0, 60));
        tp_sec.setData(TimeUtil.initTpTime(0, 60));
        tp_hour.setTimerType("时");
        tp_min.setTimerType("分");
        tp_sec.setTimerType("秒");
    }


    /**
     * true shows the picker area and hides the running-time display; false does the reverse, so
     * the two are never shown together.
     */
    public void setTimePickVisible(boolean show) {
        if (show) {
            timer_count_layout.setVisibility(View.VISIBLE);
            mTimeView.setVisibility(View.GONE);
        } else {
            timer_count_layout.setVisibility(View.GONE);
            mTimeView.setVisibility(View.VISIBLE);
        }

    }

    /** handler初始化<br />
     * 1. 移除旧的消息<br />
     * 2. 重置消息处理时间<br />
     * 3. 刷新时间显示<br />
     */
    private void handler_chushihua(){
        // Clears any pending tick and sets the baseline to now, so time spent paused is not
        // subtracted on resume; decrTime(0) only redraws the display.
        mHandler2.removeMessages(MSG_RUN);
        mHandler2.mNextTime = SystemClock.uptimeMillis();
        decrTime(0);
    }

    /** 必须在主线程中使用<br />
     * 更新并且刷新计时的时钟计数<br />
     * @param aSuspensionTime 挂起的时间值<br />
     * @return boolean- true: 还需要继续  false: 时间耗尽<br />
     */
    private boolean decrTime(long aSuspensionTime) {
        // Reaching zero or below ends the countdown through doCancel, which also opens the finish
        // screen.
        mCurrentTime -= aSuspensionTime;
        if (mCurrentTime <= 0) {
            doCancel();
            return false;
        }

        // Fields 1, 2 and 3 of the computed array are shown as hours, minutes and seconds.
        long[] timeStamp = TimeUtil.compute(mCurrentTime);
        tv_hour_decade.setText(TimeUtil.time_change_one(timeStamp[1]) + " : " + TimeUtil.time_change_one(timeStamp[2]) + " : " + TimeUtil.time_change_one(timeStamp[3]));
        return true;
    }

    /**
     * 开始计时 | 继续计时
     */
    private void startTimer(int hour, int min, int sec) {
        // 1. 设置时间
        setTime(hour, min, sec);

        // 2. 开始计时
        startTime();
    }

    /**
     * 开始计时
     */
    private void startTime() {
        // 初始化handler
        handler_chushihua();
        // The first decrement comes one second after starting; the display was already drawn by
        // decrTime(0).
        mHandler2.sendEmptyMessageDelayed(MSG_RUN, DELAY_MILLIS);
    }

    public void setTime(int hour, int min, int sec) {
        // Example: 1 h 2 min 3 s gives (3600 + 120 + 3) * 1000 = 3,723,000 ms. The product is int
        // arithmetic, which holds the picker's hour range.
        mCurrentTime = (hour * 60 * 60 + min * 60 + sec) * 1000;
    }


    /**
     * 当前Activity的监听回调处理
     */
    @Override
    public void onActResult(int requestCode, int resultCode, Intent data) {
        super.onActResult(requestCode, resultCode, data);
        LogUtil.i("ActivityResult", "is used");
        // Request code 2 comes from launching AlarmClockManageActivity; on success its
        // "next_ring_time" extra is shown as a toast.
        if (requestCode == 2) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    String NextRingTimeStr = data.getStringExtra("next_ring_time");
                    LogUtil.i("NextRingTime:", NextRingTimeStr);
                    Toast.makeText(getActivity(), NextRingTimeStr, Toast.LENGTH_SHORT).show();

                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Paired ids (text view and its row, button and its container) lead to the same actions.
        int id = v.getId();
        if (id == R.id.create_alarmclock) {
            startActivityForResult(new Intent(getActivity(), AlarmClockManageActivity.class), 2);
        } else if (id == R.id.hblayout_create_alarmclock) {
            startActivityForResult(new Intent(getActivity(), AlarmClockManageActivity.class), 2);
        } else if (id == R.id.tv_alarm_clock) {
            naozhong.setVisibility(View.VISIBLE);
            jishiqi.setVisibility(View.GONE);
        } else if (id == R.id.hblayout_alarm_clock) {
            naozhong.setVisibility(View.VISIBLE);
            jishiqi.setVisibility(View.GONE);
        } else if (id == R.id.tv_timer) {
            naozhong.setVisibility(View.GONE);
            jishiqi.setVisibility(View.VISIBLE);
        } else if (id == R.id.hblayout_timer) {
            naozhong.setVisibility(View.GONE);
            jishiqi.setVisibility(View.VISIBLE);
        } else if (id == R.id.rl_yingxiao) {
            showSelectRing();
        } else if (id == R.id.MyHb_yingxiao) {
            showSelectRing();
        } else if (id == R.id.zhanting) {
            // Cancel resets the local countdown and then clears the service's stored time, if
            // bound.
            doCancel();
            if (isBind) {
                timerService.initTime();
            }
        } else if (id == R.id.stsrttimer) {
            // The label encodes the state: "开始计时" means idle, "暂停" means running (the button
            // offers pause), and "继续" means paused.
            if (isStart()) {// 开始计时
                int hour = Integer.parseInt(tp_hour.getText());
                int min = Integer.parseInt(tp_min.getText());
                int sec = Integer.parseInt(tp_sec.getText());
                // An all-zero selection is rejected before any countdown starts.
                if (hour <= 0 && min <= 0 && sec <= 0) {
                    ToastUtil.showToastShort("请选择时间");
                } else {
                    // The label changes to "暂停" before startTimer, so the button now reads as the
                    // pause action for a running timer.
                    toPause();//暂停
                    // 1.启动计时
                    setTimePickVisible(false);
                    startTimer(hour, min, sec);
                }
            } else if (isPause()) {// 继续
                // Pausing only stops ticks; mCurrentTime keeps the remainder, so resuming
                // continues from it.
                toGoon();
                // 1.取消计时
                mHandler2.removeMessages(MSG_RUN);
            } else if (isGoon()) {// 暂停
                // Resuming reuses the stored mCurrentTime; startTime resets the baseline so the
                // pause length is ignored.
                toPause();
                // 1.启动计时
                startTime();
            }
        } else if (id == R.id.rl_stsrttimer) {
            // Same three-state handling as the stsrttimer branch, for taps on its container.
            if (isStart()) {// 开始计时
                int hour = Integer.parseInt(tp_hour.getText());
                int min = Integer.parseInt(tp_min.getText());
                int sec = Integer.parseInt(tp_sec.getText());
                if (hour <= 0 && min <= 0 && sec <= 0) {
                    ToastUtil.showToastShort("请选择时间");
                } else {
                    toPause();//暂停
                    // 1.启动计时
                    setTimePickVisible(false);
                    startTimer(hour, min, sec);
                }
            } else if (isPause()) {// 继续
                toGoon();
                // 1.取消计时
                mHandler2.removeMessages(MSG_RUN);
            } else if (isGoon()) {// 暂停
                toPause();
                // 1.启动计时
                startTime();
            }
        }

    }


    /** 中断计时
     *
     * */
    private void doCancel() {
        // 1. 中断计时
        mHandler2.removeMessages(MSG_RUN);

        // 2. 计时器重新初始化
        toStart();
        // Resets the picker wheels and the remaining time to zero so the next start begins from a
        // clean selection.
        setTimePickVisible(true);
        setTime(0, 0, 0);
        tp_hour.setSelected(0);
        tp_min.setSelected(0);
        tp_sec.setSelected(0);
        // 3. 跳转计时结束页面
        Intent timer_finish = new Intent(getActivity(), TimerFinishActivity.class);
        // Runs for every cancel path, both when the countdown reaches zero and when the cancel
        // button is pressed.
        startActivity(timer_finish);

    }

    public boolean isStart() {
        // Compares against the exact label text, so changing any of these strings breaks the state
        // checks.
        return stsrttimer.getText().toString().equals("开始计时");
    }

    private void toPause() {
        stsrttimer.setText("暂停");
    }
    public boolean isPause() {
        return stsrttimer.getText().toString().equals("暂停");
    }

    private void toGoon() {
        stsrttimer.setText("继续");
    }

    public boolean isGoon() {
        return stsrttimer.getText().toString().equals("继续");
    }

    private void toStart() {
        stsrttimer.setText("开始计时");
    }

    private void showSelectRing() {
        PopSelectRing popSelectRing = new PopSelectRing(getActivity());
        popSelectRing.setPopListener(new PopSelectRing.BtnListener() {
            @Override
            public void onOkClick(int which) {
                tv_voice_select.setText(getSoundStr(which));
                // Persisted under the same key initRingStr reads, so the choice survives a
                // restart.
                SpUtils.getInstance(BaseApp.get()).put("current_alarm_sound", which);
            }
        });
        popSelectRing.showUpdateDialog();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Bound on the application context, so the binding does not depend on this fragment's
        // activity.
        if (!isBind) {
            Intent intent = new Intent(getActivity(), TimerDemoService.class);
            BaseApp.get().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
        // Ticks stop here; while bound, the service takes over counting only if the timer was
        // running.
        mHandler2.removeMessages(MSG_RUN);

        if (isBind) {
            boolean isStart = isStart();
            boolean isPause = isPause();
            boolean isGoon = isGoon();
            timerService.setStart(isStart);
            timerService.setPause(isPause);
            timerService.setGoon(isGoon);
            // The remainder is read back from the displayed text in whole seconds, so any
            // sub-second part of mCurrentTime is dropped.
            String time = tv_hour_decade.getText().toString();
            long mTimeSec = TimeUtil.getTimeStrSec(time);
            timerService.setCount(mTimeSec);
            // A "暂停" label means the countdown was running, so the service continues it; an idle
            // or paused timer is closed instead.
            if(isPause()&&!isStart()&&!isGoon()){
                timerService.startTimer();
            }else {
                timerService.closeTimer();
            }

            // Unbinding here and rebinding in onResume gives each visible period its own
            // connection.
            BaseApp.get().unbindService(conn);
            isBind = false;
        }
    }

    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Valid because TimerDemoService returns its MsgBinder for this bind.
            TimerDemoService.MsgBinder binder = (TimerDemoService.MsgBinder) service;
            timerService = binder.getService();
            isBind = true;

            int my_hour = 0;
            int my_min = 0;
            int my_sec = 0;
            // The service count is in seconds; it is multiplied by 1000 because compute takes
            // milliseconds.
            long mTimeSec = timerService.getCount();
            if (mTimeSec > 0) {
                long[] longestime = TimeUtil.compute(mTimeSec * 1000);
                my_hour = Integer.parseInt(String.valueOf(longestime[1]));
                my_min = Integer.parseInt(String.valueOf(longestime[2]));
                my_sec = Integer.parseInt(String.valueOf(longestime[3]));
            }

            boolean isStart = timerService.isStart();
            boolean isPause = timerService.isPause();
            boolean isGoon = timerService.isGoon();

            // The three flags are checked independently, so if more than one were true, the later
            // block's state would win.
            if (isStart) {
                toStart();
                setTimePickVisible(true);
                setTime(0, 0, 0);
                tv_hour_decade.setText("00 : 00 : 00");

            }
            if (isGoon) {
                toGoon();
                setTimePickVisible(false);
                setTime(my_hour, my_min, my_sec);
                tv_hour_decade.setText(TimeUtil.time_change_one(my_hour) + " : " + TimeUtil.time_change_one(my_min) + " : " + TimeUtil.time_change_one(my_sec));

            }
            if (isPause) {
                toPause();
                setTimePickVisible(false);
                // A timer that was running keeps counting down here from the service's remaining
                // time.
                startTimer(my_hour, my_min, my_sec);

            }
            // Once its state is taken back, the service's own timer is stopped and cleared so only
            // this fragment counts.
            timerService.closeTimer();
            timerService.initTime();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the bound flag is cleared; timerService keeps its last reference but is no
            // longer used while isBind is false.
            isBind = false;
        }
    };


    @Override
    public void give_id(String cateId) {
        MyLogUtil.e("tablayoutId->", "give_id->" + cateId);
    }

    /**
     * 铃声序号对应的显示文字，超出范围时为第一个
     */
    private String getSoundStr(int i) {
        if (i == 1) {
            return "音频1";
        } else if (i == 2) {
            return "音频2";
        } else if (i == 3) {
            return "音频3";
        }
        return "音频1";
    }




}
