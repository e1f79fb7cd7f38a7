/*
 * Measures and empties the app's internal and external cache folders through
 * FileUtils.getFolderSize and deleteDirContent. getFormatSize turns the byte total into text with
 * two decimals and a unit.
 */
package com.fenvoza.coaledu.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清理（设置页）：内部缓存目录与外部缓存目录
 */
public class CacheCleanManager {

    private CacheCleanManager() {
    }

    /**
     * Sums both cache folders and formats it, e.g. "0.00B", "12.50KB", "3.20MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = FileUtils.getFolderSize(context.getCacheDir());
        // getExternalCacheDir gives null when shared storage isn't available, and getFolderSize
        // counts that as 0.
        size += FileUtils.getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        FileUtils.deleteDirContent(context.getCacheDir());
        // Only the contents go, so both cache folders still exist afterwards.
        FileUtils.deleteDirContent(context.getExternalCacheDir());
    }

    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Example: 12800 bytes divides once to 12.5, which prints as "12.50KB". The loop stops at
        // TB, so larger sizes show as thousands of TB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
