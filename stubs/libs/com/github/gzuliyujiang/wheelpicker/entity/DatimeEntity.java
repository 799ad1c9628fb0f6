/*
 * Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity): a date
 * plus a time, used as the bounds of a DatimeWheelLayout.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

public class DatimeEntity {
    private DateEntity date;
    private TimeEntity time;

    /**
     * 当前日期和时间。
     */
    public static DatimeEntity now() {
        Calendar calendar = Calendar.getInstance();
        DateEntity date = new DateEntity();
        date.setYear(calendar.get(Calendar.YEAR));
        date.setMonth(calendar.get(Calendar.MONTH) + 1);
        date.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        TimeEntity time = new TimeEntity();
        time.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        time.setMinute(calendar.get(Calendar.MINUTE));
        time.setSecond(calendar.get(Calendar.SECOND));
        DatimeEntity entity = new DatimeEntity();
        entity.setDate(date);
        entity.setTime(time);
        return entity;
    }

    /**
     * 现在起 years 年后的同一时刻。
     */
    public static DatimeEntity yearOnFuture(int years) {
        DatimeEntity entity = now();
        entity.getDate().setYear(entity.getDate().getYear() + years);
        return entity;
    }

    public DateEntity getDate() {
        return date;
    }

    public void setDate(DateEntity date) {
        this.date = date;
    }

    public TimeEntity getTime() {
        return time;
    }

    public void setTime(TimeEntity time) {
        this.time = time;
    }
}
