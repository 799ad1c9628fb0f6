/*
 * Builds the new-alarm form entirely in code: hour and minute pickers, seven weekday checkboxes, a
 * remark field, a vibrate checkbox, and cancel and save buttons, all inside a ScrollView. onCreate
 * builds the views before it touches the pickers, because createContentView is what creates them.
 * On save, the checked days are packed into a bit mask and an AlarmClock is built and queued
 * through AlarmClockViewModel.insert. The activity then finishes with a readable countdown that
 * nextRingTimeStr formats from AlarmTimeUtil.nextRingTime. Cancel just finishes with
 * RESULT_CANCELED.
 */
package com.pelvivel.appmy.AlarmClock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pelvivel.appmy.AlarmClock.model.AlarmClock;
import com.pelvivel.appmy.AlarmClock.utils.AlarmTimeUtil;
import com.pelvivel.appmy.AlarmClock.viewmodel.AlarmClockViewModel;
import com.pelvivel.appmy.timer.popwindows.PopSelectRing;
import com.pelvivel.appmy.timer.util.SpUtils;
import com.pelvivel.appmy.timer.util.TimeUtil;
import com.pelvivel.appmy.timer.widget.TimerPicker;

import java.util.Calendar;

/**
 * 新建闹钟：选时、分、重复的星期、备注和振动，保存后以 "next_ring_time"（多久后响铃）返回 RESULT_OK。
 * 铃声用设置页选中的 "current_alarm_sound"。
 */
public class AlarmClockManageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Index i names the day stored in bit i of ringCycle, Monday first, which is the same order
     * AlarmClockAdapter1 uses to decode the mask.
     */
    private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private TimerPicker tpHour, tpMinute;
    /**
     * Filled by createContentView; each array index is also the bit position that save sets for
     * that day.
     */
    private final CheckBox[] cbWeekDays = new CheckBox[7];
    private EditText etRemark;
    private CheckBox cbVibrate;
    private Button btnSave, btnCancel;
    private AlarmClockViewModel alarmClockViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the picker calls below, since tpHour, tpMinute and the checkboxes only
        // exist once createContentView has run.
        setContentView(createContentView());
        alarmClockViewModel = new ViewModelProvider(this).get(AlarmClockViewModel.class);

        tpHour.setData(TimeUtil.initTpTime(0, 24));
        tpMinute.setData(TimeUtil.initTpTime(0, 60));
        tpHour.setTimerType("时");
        tpMinute.setTimerType("分");
        Calendar now = Calendar.getInstance();
        // Preselects the current time; save later parses the picker text with Integer.parseInt, so
        // the entries from initTpTime have to be plain numeric strings.
        tpHour.setSelected(now.get(Calendar.HOUR_OF_DAY));
        tpMinute.setSelected(now.get(Calendar.MINUTE));

        btnSave.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    private View createContentView() {
        int pad = dp(12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText("新建闹钟");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        root.addView(title);

        LinearLayout pickers = new LinearLayout(this);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        tpHour = new TimerPicker(this);
        tpMinute = new TimerPicker(this);
        // Zero width with weight 1 gives each picker half of the row, at a fixed 160dp height.
        pickers.addView(tpHour, new LinearLayout.LayoutParams(0, dp(160), 1));
        pickers.addView(tpMinute, new LinearLayout.LayoutParams(0, dp(160), 1));
        root.addView(pickers);

        TextView repeat = new TextView(this);
        repeat.setText("重复（不选为只响一次）");
        root.addView(repeat);
        LinearLayout days = new LinearLayout(this);
        days.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < WEEK_DAYS.length; i++) {
            cbWeekDays[i] = new CheckBox(this);
            cbWeekDays[i].setText(WEEK_DAYS[i]);
            days.addView(cbWeekDays[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(days);

        etRemark = new EditText(this);
        etRemark.setHint("备注");
        root.addView(etRemark);

        cbVibrate = new CheckBox(this);
        cbVibrate.setText("响铃时振动");
        root.addView(cbVibrate);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnCancel = new Button(this);
        btnCancel.setText("取消");
        btnSave = new Button(this);
        btnSave.setText("保存");
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnSave, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        return scrollView;
    }

    @Override
    public void onClick(View v) {
        // Identity comparison is enough here, because this activity is registered as the click
        // listener only on these two buttons.
        if (v == btnCancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v == btnSave) {
            save();
        }
    }

    private void save() {
        // Each checked box sets its bit; for example, Monday and Wednesday give bits 0 and 2,
        // which is 0b101 = 5. With nothing checked the mask stays 0, which means ring once.
        int ringCycle = 0;
        for (int i = 0; i < cbWeekDays.length; i++) {
            if (cbWeekDays[i].isChecked()) {
                ringCycle |= 1 << i;
            }
        }
        // Sound index stored by the settings page, or 1 when nothing has been stored.
        int sound = (int) SpUtils.getInstance(this).get("current_alarm_sound", 1);

        AlarmClock alarmClock = new AlarmClock();
        alarmClock.setHour(Integer.parseInt(tpHour.getText()));
        alarmClock.setMinute(Integer.parseInt(tpMinute.getText()));
        alarmClock.setRingCycle(ringCycle);
        // A newly created alarm starts switched on.
        alarmClock.setStarted(true);
        alarmClock.setRemark(etRemark.getText().toString().trim());
        alarmClock.setRingMusicUri(String.valueOf(PopSelectRing.getRingUri(sound)));
        alarmClock.setVibrated(cbVibrate.isChecked());
        // The insert runs later on the view model's background thread, so the activity can finish
        // at once without waiting for the write.
        alarmClockViewModel.insert(alarmClock);

        Intent data = new Intent();
        // The delay comes from the same mask, hour and minute that were just stored, so the
        // message matches the saved alarm.
        data.putExtra("next_ring_time", nextRingTimeStr(AlarmTimeUtil.nextRingTime(ringCycle, alarmClock.getHour(), alarmClock.getMinute())));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 例：1天2小时3分钟后响铃；不足一分钟按一分钟说
     */
    private static String nextRingTimeStr(int millis) {
        // Adding 59999 before the integer division rounds up to whole minutes. For example,
        // 90061000 ms gives 1502 minutes, which is 1 day (1440), 1 hour (62 / 60) and 2 minutes
        // (1502 % 60).
        long minutes = (millis + 59999L) / 60000L;
        long day = minutes / (24 * 60);
        long hour = minutes % (24 * 60) / 60;
        long minute = minutes % 60;
        StringBuilder sb = new StringBuilder("闹钟将在");
        if (day > 0) {
            sb.append(day).append("天");
        }
        if (hour > 0) {
            sb.append(hour).append("小时");
        }
        // Minutes are shown when they are non-zero, or when there are no days or hours, so the
        // text is never empty in the middle. An exact 7200000 ms (120 minutes) prints only "2小时".
        if (minute > 0 || (day == 0 && hour == 0)) {
            sb.append(minute).append("分钟");
        }
        return sb.append("后响铃").toString();
    }

    /**
     * Converts dp to pixels for the current display; the cast truncates any fraction.
     */
    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
