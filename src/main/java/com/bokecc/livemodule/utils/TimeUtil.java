package com.bokecc.livemodule.utils;

/**
 * Date text helpers.
 */
public class TimeUtil {

    /**
     * The year-month-day part ("yyyy-MM-dd") of a date text such as "yyyy-MM-dd HH:mm:ss" or
     * "yyyy-MM-ddTHH:mm:ss"; shorter or empty text is returned as it is.
     */
    public static String getDateYMD(String date) {
        if (date == null || date.length() <= 10) {
            return date == null ? "" : date;
        }
        return date.substring(0, 10);
    }
}
