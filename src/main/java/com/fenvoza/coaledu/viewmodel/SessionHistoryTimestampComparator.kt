/*
 * Orders session history items newest first by comparing their timestamps in reverse.
 */
package com.fenvoza.coaledu.viewmodel

import com.fenvoza.coaledu.module.ai.model.AiSessionHistoryItem
import java.util.Comparator

/**
 * 按本地时间戳降序排序：时间戳大的（更新的）排在前面。
 */
class SessionHistoryTimestampComparator : Comparator<AiSessionHistoryItem> {
    /**
     * Arguments are swapped: timestamps 5 and 9 give a positive result, so 9 sorts first.
     */
    override fun compare(
        o1: AiSessionHistoryItem,
        o2: AiSessionHistoryItem
    ): Int {
        // 逆序比较：o2.timestamp.compareTo(o1.timestamp)
        return compareValues(o2.timestamp, o1.timestamp)
    }
}
