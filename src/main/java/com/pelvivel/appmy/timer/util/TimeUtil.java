/*
 * Static helpers for the timer: two-digit labels for the picker, splitting milliseconds into days,
 * hours, minutes and seconds, and parsing a colon-separated time back into seconds.
 */
package com.pelvivel.appmy.timer.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 计时器的时间换算
 */
public class TimeUtil {

    /**
     * 选择器的数据：from 到 to（不含）的两位数字，如 initTpTime(0, 24) 得 "00"…"23"
     */
    public static List<String> initTpTime(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            list.add(time_change_one(i));
        }
        return list;
    }

    /**
     * 毫秒拆成 {天, 时, 分, 秒}
     */
    public static long[] compute(long millis) {
        // 90061000 ms is 90061 s, which gives 1 day, 1 hour, 1 minute and 1 second; leftover
        // milliseconds are dropped.
        long totalSec = millis / 1000;
        long day = totalSec / (24 * 60 * 60);
        long hour = totalSec % (24 * 60 * 60) / (60 * 60);
        long min = totalSec % (60 * 60) / 60;
        long sec = totalSec % 60;
        return new long[]{day, hour, min, sec};
    }

    /**
     * 不足两位补 0：5 -> "05"
     */
    public static String time_change_one(long time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    /**
     * "hh : mm : ss" 换成总秒数
     */
    public static long getTimeStrSec(String time) {
        String[] parts = time.split(":");
        long sec = 0;
        for (String part : parts) {
            // Each part shifts the running total by a factor of 60, so "01 : 02 : 03" gives 3723
            // and "02 : 03" gives 123; a part that is not a number throws NumberFormatException.
            sec = sec * 60 + Long.parseLong(part.trim());
        }
        return sec;
    }
}
