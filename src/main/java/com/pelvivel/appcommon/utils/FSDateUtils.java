/*
 * Converts a local date string to a UTC timestamp string. It tries each input pattern in turn and
 * falls back to returning the input unchanged.
 */
package com.pelvivel.appcommon.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期串转 UTC 时间串（yyyy-MM-dd'T'HH:mm:ss.SSS'Z'）。输入按本地时间的
 * "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd" 读取；都读不了时原样返回。
 */
public class FSDateUtils {

    /**
     * The order matters because parse(String) accepts trailing text. If "yyyy-MM-dd" came first it
     * would accept a full timestamp and drop the time.
     */
    private static final String[] INPUT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static String formatStringToUTC(String date) {
        if (date == null) {
            return null;
        }
        Date parsed = null;
        for (String pattern : INPUT_PATTERNS) {
            try {
                // Parsing uses the device's default time zone and SimpleDateFormat's default
                // lenient mode, so out-of-range fields roll over rather than fail.
                parsed = new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim());
                break;
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        if (parsed == null) {
            return date;
        }
        // The output shifts the instant to UTC. For example, 10:00 local time in a UTC+8 zone
        // becomes 02:00 with a trailing Z.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CHINA);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(parsed);
    }
}
