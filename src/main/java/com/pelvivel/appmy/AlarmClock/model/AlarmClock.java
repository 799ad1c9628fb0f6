/*
 * One alarm, used both as a clock_table row and as the payload of the alarm broadcast.
 * AlarmClockManageActivity fills it, the DAO stores it, and Gson serialises it into
 * "alarm_clock_intent". AlarmClockReceiver uses only clockId from that payload and reloads the
 * rest from the table. clockId is 0 until Room assigns one on insert.
 */
package com.pelvivel.appmy.AlarmClock.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 闹钟：clock_table 的一行，也以 Gson JSON 放进闹钟广播（"alarm_clock_intent"）。
 * ringCycle 为星期位：第 0 位周一 … 第 6 位周日，0 表示只响一次。
 */
@Entity(tableName = "clock_table")
public class AlarmClock {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "clock_id")
    private int clockId;

    /**
     * Hour of day, 0 to 23, as parsed from the hour picker.
     */
    private int hour;

    private int minute;

    /**
     * Weekday bit mask, where 0x7F means every day.
     */
    private int ringCycle;

    @ColumnInfo(name = "isStarted")
    private boolean started;

    private String remark;

    /**
     * Ringtone URI as text; when it is empty, AlarmClockReceiver plays the system default alarm
     * sound.
     */
    private String ringMusicUri;

    @ColumnInfo(name = "isVibrated")
    private boolean vibrated;

    /**
     * No-argument constructor, needed by Room and Gson to create instances before filling the
     * fields.
     */
    public AlarmClock() {
    }

    public int getClockId() {
        return clockId;
    }

    public void setClockId(int clockId) {
        this.clockId = clockId;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getRingCycle() {
        return ringCycle;
    }

    public void setRingCycle(int ringCycle) {
        this.ringCycle = ringCycle;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRingMusicUri() {
        return ringMusicUri;
    }

    public void setRingMusicUri(String ringMusicUri) {
        this.ringMusicUri = ringMusicUri;
    }

    public boolean isVibrated() {
        return vibrated;
    }

    public void setVibrated(boolean vibrated) {
        this.vibrated = vibrated;
    }
}
