/*
 * Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout):
 * year / month / day wheels (with their labels) followed by the TimeWheelLayout, limited to
 * the range given by setRange; a change of year or month narrows the month and day wheels to
 * what the range allows. The meridiem (上午/下午) wheel is only used in 12-hour mode, which
 * this layout does not offer, so it stays hidden.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Calendar;

public class DatimeWheelLayout extends LinearLayout {

    /** 年月日模式（调用方传入的 0） */
    private static final int DATE_MODE_YEAR_MONTH_DAY = 0;

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final TextView yearLabel;
    private final TextView monthLabel;
    private final TextView dayLabel;
    private final TimeWheelLayout timeWheelLayout;
    private final WheelView meridiemWheel;
    private DatimeEntity startValue;
    private DatimeEntity endValue;
    private boolean timeSelected = false;

    public DatimeWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheel = new WheelView(context);
        yearLabel = new TextView(context);
        monthWheel = new WheelView(context);
        monthLabel = new TextView(context);
        dayWheel = new WheelView(context);
        dayLabel = new TextView(context);
        addView(yearWheel);
        addView(yearLabel);
        addView(monthWheel);
        addView(monthLabel);
        addView(dayWheel);
        addView(dayLabel);
        timeWheelLayout = new TimeWheelLayout(context);
        addView(timeWheelLayout);
        meridiemWheel = new WheelView(context);
        meridiemWheel.setMinValue(0);
        meridiemWheel.setMaxValue(1);
        meridiemWheel.setDisplayedValues(new String[]{"上午", "下午"});
        meridiemWheel.setVisibility(View.GONE);
        addView(meridiemWheel);

        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                applyMonths();
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                applyDays();
            }
        });
        setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
    }

    public void setDateMode(int dateMode) {
        // Any mode other than 0 hides all three date wheels and their labels in this stub, unlike
        // AndroidPicker. There, mode 1 (year and month) and mode 2 (month and day) each keep two
        // of the date wheels shown.
        int visibility = dateMode == DATE_MODE_YEAR_MONTH_DAY ? View.VISIBLE : View.GONE;
        yearWheel.setVisibility(visibility);
        yearLabel.setVisibility(visibility);
        monthWheel.setVisibility(visibility);
        monthLabel.setVisibility(visibility);
        dayWheel.setVisibility(visibility);
        dayLabel.setVisibility(visibility);
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        yearLabel.setText(year);
        monthLabel.setText(month);
        dayLabel.setText(day);
    }

    /**
     * 可选范围 [startValue, endValue]；未设（0）的月、日按整年、整月算。当前选中值被收进范围内，
     * 第一次设置时选中 startValue。
     */
    public void setRange(DatimeEntity startValue, DatimeEntity endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        if (!timeSelected && startValue.getTime() != null) {
            timeWheelLayout.setSelected(startValue.getTime().getHour(),
                    startValue.getTime().getMinute(), startValue.getTime().getSecond());
            timeSelected = true;
        }
        int startYear = startYear();
        setBounds(yearWheel, startYear, Math.max(endYear(), startYear));
        applyMonths();
    }

    public TimeWheelLayout getTimeWheelLayout() {
        return timeWheelLayout;
    }

    public WheelView getMeridiemWheelView() {
        return meridiemWheel;
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    private void applyMonths() {
        int year = yearWheel.getValue();
        int min = year == startYear() ? startMonth() : 1;
        int max = year == endYear() ? endMonth() : 12;
        setBounds(monthWheel, min, max);
        applyDays();
    }

    private void applyDays() {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int min = (year == startYear() && month == startMonth()) ? startDay() : 1;
        int max = (year == endYear() && month == endMonth()) ? Math.min(endDay(), daysInMonth) : daysInMonth;
        setBounds(dayWheel, Math.min(min, daysInMonth), max);
    }

    private static void setBounds(WheelView wheel, int min, int max) {
        if (max < min) {
            max = min;
        }
        int value = wheel.getValue();
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    private int startYear() {
        return startValue.getDate().getYear();
    }

    private int startMonth() {
        int month = startValue.getDate().getMonth();
        return month > 0 ? month : 1;
    }

    private int startDay() {
        int day = startValue.getDate().getDay();
        return day > 0 ? day : 1;
    }

    private int endYear() {
        int year = endValue.getDate().getYear();
        return year > 0 ? year : startYear();
    }

    private int endMonth() {
        int month = endValue.getDate().getMonth();
        return month > 0 ? month : 12;
    }

    private int endDay() {
        int day = endValue.getDate().getDay();
        return day > 0 ? day : 31;
    }
}
