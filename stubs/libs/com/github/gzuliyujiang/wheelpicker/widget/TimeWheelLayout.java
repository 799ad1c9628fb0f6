/*
 * Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout): the
 * hour / minute / second wheels (24-hour) of a DatimeWheelLayout.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class TimeWheelLayout extends LinearLayout {

    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final WheelView secondWheel;

    public TimeWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourWheel = addWheel(context, 23);
        addSeparator(context);
        minuteWheel = addWheel(context, 59);
        addSeparator(context);
        secondWheel = addWheel(context, 59);
    }

    private WheelView addWheel(Context context, int max) {
        WheelView wheel = new WheelView(context);
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        addView(wheel);
        return wheel;
    }

    private void addSeparator(Context context) {
        TextView separator = new TextView(context);
        separator.setText(":");
        addView(separator);
    }

    void setSelected(int hour, int minute, int second) {
        hourWheel.setValue(hour);
        minuteWheel.setValue(minute);
        secondWheel.setValue(second);
    }

    public int getSelectedHour() {
        return hourWheel.getValue();
    }

    public int getSelectedMinute() {
        return minuteWheel.getValue();
    }

    public int getSelectedSecond() {
        return secondWheel.getValue();
    }
}
