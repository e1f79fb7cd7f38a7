/*
 * Normalizes a date-time string to zero-padded year, month and day and drops any time part; when
 * three numbers cannot be read, it falls back to the first ten characters of the date part.
 */
package com.fenvoza.coaledu.utils

import java.util.Locale

/**
 * 将“年-月-日 时:分”類原始串轉為 yyyy-MM-dd（月、日補零）或 yyyy/MM/dd
 * 不能解析时降级为前 10 字（通常仍为 yyyy-M-d）。
 */
object DateStringFormatter {

    fun formatToYearMonthDay(input: String?, useSlash: Boolean = false): String {
        val trimmed = input?.trim().orEmpty()
        if (trimmed.isEmpty()) return ""
        // Example: "2024/3/5 10:20" becomes "2024-3-5" here, then "2024-03-05", or "2024/03/05"
        // with useSlash; a non-numeric segment throws and is caught below.
        val datePart = trimmed
            .replace('T', ' ')
            .substringBefore(' ')
            .replace('/', '-')
        return try {
            val parts = datePart.split('-')
            val y = parts.getOrNull(0)?.toInt() ?: return datePart.take(10)
            val m = parts.getOrNull(1)?.toInt() ?: return datePart.take(10)
            val d = parts.getOrNull(2)?.toInt() ?: return datePart.take(10)
            val sep = if (useSlash) '/' else '-'
            String.format(Locale.CHINA, "%04d%c%02d%c%02d", y, sep, m, sep, d)
        } catch (e: Exception) {
            datePart.take(10)
        }
    }
}
