package com.pelvivel.appmy.AlarmClock.utils;

import java.util.Calendar;

/**
 * 闹钟时间计算
 */
public class AlarmTimeUtil {

    /**
     * 距下一次响铃的毫秒数（加到 System.currentTimeMillis() 上即响铃时刻）。
     *
     * @param ringCycle 星期位：第 0 位周一 … 第 6 位周日；0 表示只响一次（今天或明天的这个时刻）
     * @param hour      时 0-23
     * @param minute    分 0-59
     */
    public static int nextRingTime(int ringCycle, int hour, int minute) {
        Calendar now = Calendar.getInstance();
        Calendar ring = Calendar.getInstance();
        ring.set(Calendar.HOUR_OF_DAY, hour);
        ring.set(Calendar.MINUTE, minute);
        ring.set(Calendar.SECOND, 0);
        ring.set(Calendar.MILLISECOND, 0);
        // 今天的时刻已过（或正是此刻）就从明天算起
        if (!ring.after(now)) {
            ring.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (ringCycle != 0) {
            // 往后找到第一个在周期里的日子，最多一周
            for (int i = 0; i < 7 && !inCycle(ringCycle, ring); i++) {
                ring.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return (int) (ring.getTimeInMillis() - now.getTimeInMillis());
    }

    private static boolean inCycle(int ringCycle, Calendar day) {
        // Calendar: 周日=1 … 周六=7；换成 周一=0 … 周日=6
        int index = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        return (ringCycle & (1 << index)) != 0;
    }
}
