/*
 * Shows the alarm rows and sends every edit through AlarmClockViewModel. The adapter keeps its own
 * copy of the alarms, which updateAlarmClockList replaces in full. Each row is built in code and
 * shows the time, the weekday text decoded from the ringCycle bits, the remark, and an on/off
 * switch. Turning the switch writes the change through mViewModel.update. A swipe reported by
 * AlarmClockItemTouchCallback reaches onItemDismiss, which drops the row locally and then deletes
 * it through the view model.
 */
package com.pelvivel.appmy.AlarmClock.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.appmy.AlarmClock.model.AlarmClock;
import com.pelvivel.appmy.AlarmClock.viewmodel.AlarmClockViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 闹钟列表：每格显示响铃时刻、重复周期和备注，开关改 isStarted；滑走即删除。
 * 改动都交给 AlarmClockViewModel 写库，列表随 LiveData 刷新。
 */
public class AlarmClockAdapter1 extends RecyclerView.Adapter<AlarmClockAdapter1.ViewHolder> implements AlarmClockItemTouchAdapter {

    /**
     * Index i decodes bit i of ringCycle, Monday first, matching how AlarmClockManageActivity
     * encodes the mask.
     */
    private static final String[] WEEK_DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private final AlarmClockViewModel mViewModel;
    /**
     * A private copy of the list: changes to the list the caller passed in have no effect until
     * the next updateAlarmClockList call.
     */
    private final List<AlarmClock> mAlarmClockList = new ArrayList<>();

    public AlarmClockAdapter1(AlarmClockViewModel viewModel) {
        mViewModel = viewModel;
    }

    /**
     * A null list is treated as empty, and the whole list is rebound with notifyDataSetChanged.
     */
    public void updateAlarmClockList(List<AlarmClock> alarmClockList) {
        mAlarmClockList.clear();
        if (alarmClockList != null) {
            mAlarmClockList.addAll(alarmClockList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = dp(context, 10);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setPadding(pad, pad, pad, pad);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ViewHolder holder = new ViewHolder(item);
        holder.tvTime = new TextView(context);
        holder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        holder.tvTime.setTextColor(Color.BLACK);
        holder.tvCycle = new TextView(context);
        holder.tvRemark = new TextView(context);
        holder.swStarted = new SwitchCompat(context);
        holder.swStarted.setGravity(Gravity.START);
        item.addView(holder.tvTime);
        item.addView(holder.tvCycle);
        item.addView(holder.tvRemark);
        item.addView(holder.swStarted);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Declared final so the switch listener below updates the alarm this row was bound to.
        final AlarmClock alarmClock = mAlarmClockList.get(position);
        holder.tvTime.setText(String.format(Locale.getDefault(), "%02d:%02d", alarmClock.getHour(), alarmClock.getMinute()));
        holder.tvCycle.setText(cycleText(alarmClock.getRingCycle()));
        holder.tvRemark.setText(TextUtils.isEmpty(alarmClock.getRemark()) ? "闹钟" : alarmClock.getRemark());
        // 先摘掉旧监听再设状态，免得复用的格子把状态写回别的闹钟
        holder.swStarted.setOnCheckedChangeListener(null);
        holder.swStarted.setChecked(alarmClock.isStarted());
        holder.swStarted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes the same object held in mAlarmClockList, so the row stays correct until
                // the database change brings in a fresh list.
                alarmClock.setStarted(isChecked);
                mViewModel.update(alarmClock);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAlarmClockList.size();
    }

    @Override
    public void onItemDismiss(int toPosition) {
        // getBindingAdapterPosition can be NO_POSITION (-1) for a holder that is not bound; that
        // value, or any stale index, is ignored here.
        if (toPosition < 0 || toPosition >= mAlarmClockList.size()) {
            return;
        }
        // The row is removed and animated out before the delete is queued, so it disappears
        // without waiting for the database round trip.
        AlarmClock alarmClock = mAlarmClockList.remove(toPosition);
        notifyItemRemoved(toPosition);
        mViewModel.delete(alarmClock);
    }

    private static String cycleText(int ringCycle) {
        // 0 means ring once and 0x7F, all seven bits, means every day. Any other mask lists the
        // days Monday first, so 33 (bits 0 and 5) gives "周一 周六".
        if (ringCycle == 0) {
            return "只响一次";
        }
        if (ringCycle == 0x7F) {
            return "每天";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < WEEK_DAYS.length; i++) {
            if ((ringCycle & (1 << i)) != 0) {
                if (sb.length() > 0) {
                    sb.append(" ");
                }
                sb.append(WEEK_DAYS[i]);
            }
        }
        return sb.toString();
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The view fields are filled in by onCreateViewHolder right after this holder is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvCycle;
        TextView tvRemark;
        SwitchCompat swStarted;

        ViewHolder(@NonNull LinearLayout itemView) {
            super(itemView);
        }
    }
}
