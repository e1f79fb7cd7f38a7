/*
 * Groups a month summary, a day summary and a list of day numbers.
 */
package com.fenvoza.coaledu.bean

data class StatisticBean(
        val monthStatistic: SimpleStatisticBean,
        val dayStatistic: SimpleStatisticBean,
        val days: List<Int>
)
