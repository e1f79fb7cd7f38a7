/*
 * Formats an epoch millisecond timestamp as a date, optionally with hours and minutes, in the
 * device's default time zone.
 */
package com.fenvoza.coaledu.utils.datepicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择器用的时间格式化
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    private DateFormatUtils() {
    }

    /**
     * 时间戳转字符串：showTime 为 true 时为 "yyyy-MM-dd HH:mm"，否则为 "yyyy-MM-dd"
     */
    public static String long2Str(long timestamp, boolean showTime) {
        String pattern = showTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
        // For example, in a UTC+8 zone long2Str(0, true) gives "1970-01-01 08:00".
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }
}
