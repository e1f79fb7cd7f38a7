/*
 * Formats epoch milliseconds into fixed date patterns, parses "yyyy-MM-dd HH:mm:ss" strings back
 * into dates or milliseconds, and builds relative-time, duration and clock-style text. Most
 * formatting methods end in getTime(long, SimpleDateFormat), and most parsing goes through
 * DEFAULT_DATE_FORMAT or StrDateToDate. The four public formatter constants are shared static
 * objects with mutable state, so calls from different threads must not use them at the same time.
 * Methods that build their own formatter do not share that state.
 */
package com.fenvoza.coaledu.utils;

import android.text.TextUtils;

import com.fenvoza.module.util.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 描述：时间相关工具类
 */
public class TimeUtils {
    /**
     * Throws even when reached through reflection, so the class cannot be instantiated.
     */
    private TimeUtils() {
        throw new AssertionError();
    }

    // 格式：年－月－日 小时：分钟：秒
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // 格式：年－月－日
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
    // 格式：小时：分钟：秒
    public static final SimpleDateFormat DATE_FORMAT_TIME = new SimpleDateFormat("HH:mm:ss");
    // 精确到分钟(直播推荐使用)
    public static final SimpleDateFormat DATE_FORMAT_DATE_NOT_SECONDS = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static String getTime(long timeMills, SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(new Date(timeMills));
    }

    public static String getTime(long timeMills) {
        return getTime(timeMills, DEFAULT_DATE_FORMAT);
    }

    public static String getLiveTime(long timeMills) {
        return getTime(timeMills, DATE_FORMAT_DATE_NOT_SECONDS);
    }

    public static String getTime2(long timeMills) {
        return getTime(timeMills, DATE_FORMAT_DATE);
    }

    /**
     * Builds a new year-month formatter on each call, so 2 July 2016 gives "2016-07".
     */
    public static String getTime3(long currentTimeMills) {
        return getTime(currentTimeMills, new SimpleDateFormat("yyyy-MM"));
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }


    /**
     * 获取北京时间
     */
    public static String getNetTime() {
        // Reads the device clock through new Date() and shows it in fixed GMT+08, whatever the
        // device zone is.
        SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //北京时区
        format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        //北京时间
        return format.format(new Date());
    }

    /** 上午6点-晚上22点是白天，22点-第二天6点是夜间**/
    public static Boolean isDayTime(){
        Date date = new Date();
        SimpleDateFormat format =new SimpleDateFormat("HH");
        //北京时区
        format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        // The hour is 0–23 in GMT+08. The start bound is inclusive and the end bound exclusive, so
        // 06:00 and 21:59 count as day and 22:00 counts as night.
        int nowHour = Integer.parseInt(format.format(date));
        // Logs at error level on every call.
        LogUtils.INSTANCE.e("now time = "+nowHour);
        if(nowHour >=6 && nowHour < 22){
            return true;
        }
        return false;
    }

    public static Date calendarToData(int year, int months, int day) {
       Calendar c = Calendar.getInstance();
       // Calendar months are zero-based, so 1 is subtracted. Only year, month and day are set, so
       // the time of day stays at the moment of the call. For example, (2016, 7, 2) gives 2 July
       // 2016 at the current clock time.
       c.set(year, months - 1, day);
       return c.getTime();
    }
    public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
        return getTime(getCurrentTimeInLong(), dateFormat);
    }
    public static Date StrDateToDate(String strDate){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays null when parsing fails, so callers get null instead of an exception.
        Date date = null;
        try {
            date = format.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    public static String formartDate(Date date,String dateFormat){
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(date);
    }
    public static String formartDate(Date date, SimpleDateFormat format) {
        return format.format(date);
    }
    //返回 """	2016年07月02日 14:33"""格式
    public static String formartDate(String fomartStr){
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // A string that does not parse makes StrDateToDate return null, and that null goes
        // straight to format.
        return format.format(StrDateToDate(fomartStr));
    }

    /**
     * 判断当前时间是否介于开始时间和结束时间
     * 格式为：yyyy-MM-dd HH:mm:ss
     */
    public static Boolean nowIsBetween(String startTime, String endTime) {
        try {
            long startLong = getTimeByDateString(startTime);
            long endLong = getTimeByDateString(endTime);
            // Both comparisons are strict, so a current time exactly equal to either bound counts
            // as outside. An unparsable end time becomes 0, which always gives false. The catch
            // turns any runtime exception into false.
            if (getCurrentTimeInLong() > startLong && getCurrentTimeInLong() < endLong) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取指定格式的毫秒数
     */
    public static long getTimeByDateString(String dateString) {
        try {
            // On a ParseException the method returns 0, the epoch, which callers cannot tell apart
            // from a real midnight-1970 value.
            return DEFAULT_DATE_FORMAT.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * These are millisecond units. A month is fixed at 31 days, so a year here is 12 × 31 = 372
     * days.
     */
    private final static long minute = 60 * 1000;// 1分钟
    private final static long hour = 60 * minute;// 1小时
    private final static long day = 24 * hour;// 1天
    private final static long month = 31 * day;// 月
    private final static long year = 12 * month;// 年

    /**
     * 返回文字描述的日期
     */
    public static String formatFriendly(Date date) {
        if (date == null) {
            return null;
        }
        // A date in the future gives a negative diff and falls through to "刚刚". Each check is
        // strict, so exactly 60 000 ms also gives "刚刚".
        long diff = new Date().getTime() - date.getTime();
        long r = 0;
        if (diff > year) {
            r = (diff / year);
            return formartDate(date,"yyyy-MM-dd");
        }
        if (diff > month) {
            r = (diff / month);
            return formartDate(date,"yyyy-MM-dd");
        }
        if (diff > day) {
            return formartDate(date,"MM-dd");
        }
        // Example: a diff of 12 000 000 ms is more than one hour, and 12 000 000 / 3 600 000 = 3,
        // which gives "3小时前".
        if (diff > hour) {
            r = (diff / hour);
            return r + "小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            return r + "分钟前";
        }
        return "刚刚";
    }

    /**
     * 判断两个日期相隔的天数是否大于1天
     */
    public static boolean compareAdsDays(Date date1, Date date2) {
        // Compares calendar days in the default time zone and ignores the time of day. The result
        // is true only when the gap is two or more days.
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        // Only the years swap in the first branch and only the days in the second. Either way
        // year1 ends up as the earlier year and day1 as the later date's day. Example: date1 is
        // day 10 of 2016 and date2 is day 360 of 2015. The years swap to 2015 and 2016, and day1
        // stays 10 and day2 stays 360.
        if (year1 > year2) {
            int tmp = year2;
            year2 = year1;
            year1 = tmp;
        } else {
            int tmp = day1;
            day1 = day2;
            day2 = tmp;
        }
        if (year1 == year2) {
            int diff = Math.abs(day1 - day2);
            LogUtils.INSTANCE.e("相隔的天数为:%s天" + diff);
            if (diff > 1) {
                return true;
            }
        } else {
            // 累加相隔年份的天数（闰年366天）
            int yearDays = 0;
            // Adds the length of each year from the earlier year up to, but not including, the
            // later one, using the Gregorian leap rule.
            for (; year1 < year2; year1++) {
                if (year1 % 4 == 0 && year1 % 100 != 0 || year1 % 400 == 0) {
                    yearDays += 366;
                } else {
                    yearDays += 365;
                }
            }
            // Continuing the example, 365 + (10 − 360) = 15 days, so the method returns true.
            int diff = yearDays + (day1 - day2);
            LogUtils.INSTANCE.e("相隔的天数为:%s天" + diff);
            if (diff > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 截取前11个字符数
     */
    public static String subStr(String dataStr) {
        // Null or empty input becomes "". For example, "2016-07-02 14:33:00" is cut to "2016-07-02
        // ", the date plus a trailing space.
        if (TextUtils.isEmpty(dataStr)) {
            dataStr = "";
        } else if (dataStr.length() > 11) {
            dataStr = dataStr.substring(0, 11);
        }
        return dataStr;
    }

    //数字转化
    public static String formatTimeS(long time) {
        long hours;
        hours = time / 3600;
        StringBuffer sb = new StringBuffer();
        // time is in seconds. From 3600 up the result is H:mm:ss with hours padded to two digits,
        // e.g. 3725 gives "01:02:05". Otherwise it is mm:ss, e.g. 125 gives "02:05".
        if (time >= 3600) {
            // The time % 3600 step keeps minutes in 0–59. Hours are never capped, so 360 000 s
            // gives "100:00:00".
            int minutes = (int) (time % 3600/ 60);
            sb.append( hours < 10 ? "0" + (int) hours +":" : (int) hours+":");
            changeSeconds(time, minutes, sb);
        } else {
            int minutes = (int) (time % 3600/ 60);
            changeSeconds(time, minutes, sb);
        }
        return sb.toString();
    }

    private static void changeSeconds(long time, int minutes, StringBuffer sb) {
        sb.append(minutes < 10 ? "0" + minutes +":" : "" + minutes +":");
        // The same as time % 60. The minutes value comes from the caller.
        int seconds = (int) (time % 3600 % 60);
        sb.append(seconds < 10 ? "0" + seconds : "" + seconds);
    }

    /**
     * A null date string gives null. A string that does not parse throws ParseException to the
     * caller.
     */
    public static Long StringToLong(String dateStr, String formatStr) throws ParseException {
        Long l = null;
        if (dateStr != null) {
            SimpleDateFormat formatDate = new SimpleDateFormat(formatStr);
            l = formatDate.parse(dateStr).getTime();
        }
        return l;
    }

    /**
     * A null input gives null instead of formatting the epoch.
     */
    public static String LongToString(Long longDate, String formatStr) {
        String str = null;
        if (longDate != null) {
            SimpleDateFormat formatDate = new SimpleDateFormat(formatStr);
            str = formatDate.format(new Date(longDate));
        }
        return str;
    }




    /**
     * 截取前16个字符数
     */
    public static String subStr16(String dataStr) {
        if (TextUtils.isEmpty(dataStr)) {
            dataStr = "";
        } else if (dataStr.length() > 16) {
            // For example, "2016-07-02 14:33:00" becomes "2016-07-02 14:33".
            dataStr = dataStr.substring(0, 16);
        }
        return dataStr;
    }


    /**
     * 计算两个时间相差的小时、分钟、秒数
     * 格式为："yyyy-MM-dd HH:mm:ss"
     *
     * @param activeStartTime 活动开始时间
     * @param activeEndTime   活动结束时间
     */
    public static String calculateTimeDuration(String activeStartTime, String activeEndTime) {
        // Empty or unparsable input gives "", and an end time not after the start gives "0秒".
        if (TextUtils.isEmpty(activeStartTime) || TextUtils.isEmpty(activeEndTime)) return "";
        try {
            Date startDate = DEFAULT_DATE_FORMAT.parse(activeStartTime);
            Date endDate = DEFAULT_DATE_FORMAT.parse(activeEndTime);
            if (startDate == null || endDate == null) {
                return "";
            }
            // 计算时间差（毫秒）
            long timeDiff = endDate.getTime() - startDate.getTime();
            if (timeDiff <= 0) {
                return "0秒";
            }
            // 计算小时、分钟、秒
            long hours = timeDiff / hour;
            long minutes = (timeDiff % hour) / minute;
            long seconds = (timeDiff % minute) / 1000;

            // 格式化输出
            StringBuilder result = new StringBuilder();
            // Only the branch with hours pads minutes and seconds to two digits. So 3725 s gives
            // "1小时02分钟05秒", while 125 s gives "2分钟5秒".
            if (hours > 0) {
                result.append(hours).append("小时")
                        .append(String.format(Locale.getDefault(), "%02d", minutes)).append("分钟")
                        .append(String.format(Locale.getDefault(), "%02d", seconds)).append("秒");
            } else if (minutes > 0) {
                result.append(minutes).append("分钟")
                        .append(seconds).append("秒");
            } else {
                result.append(seconds).append("秒");
            }
            return result.toString();
        } catch (ParseException e) {
            return "";
        }
    }


}
