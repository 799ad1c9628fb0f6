/*
 * Converts between text and Date with a new SimpleDateFormat on each call, using the default
 * locale and the default time zone.
 */
package com.pelvivel.libutils.etc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与文本互转。解析接受不补零的月、日（如 "2023-3-5"）。
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * 按 pattern 解析，文本不合格式时为 null
     */
    public static Date parse(String text, String pattern) {
        try {
            // A new formatter per call means threads share no formatter state. Parsing is lenient
            // by default, so with "yyyy-MM-dd" the text "2023-2-30" rolls over to March 2.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
