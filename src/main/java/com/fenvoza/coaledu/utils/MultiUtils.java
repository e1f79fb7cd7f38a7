/*
 * Stateless helpers for the playback screens: checking whether an activity is still alive,
 * formatting a time, reading the screen size and converting dp to pixels.
 */
package com.fenvoza.coaledu.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 播放页面用到的通用方法
 */
public class MultiUtils {

    private MultiUtils() {
    }

    /**
     * An activity that is finishing or destroyed (or null) is not alive.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 毫秒转 "分:秒"，例如 125000 为 "02:05"；满一小时为 "时:分:秒"
     */
    public static String millsecondsToMinuteSecondStr(long ms) {
        // Negative times count as zero. Example: 3725000 ms is 3725 s, which is 1 h 2 min 5 s and
        // gives "01:02:05".
        long seconds = Math.max(ms, 0) / 1000;
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel. Example: 10 dp at density 2.75
        // is 27.5, which becomes 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
