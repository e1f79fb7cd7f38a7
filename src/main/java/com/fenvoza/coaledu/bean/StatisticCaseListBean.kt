/*
 * Wraps one page of StatisticCaseBean items with its index, size and overall total.
 */
package com.fenvoza.coaledu.bean

data class StatisticCaseListBean(
        val data: List<StatisticCaseBean>,
        val pageIndex: Int,
        val pageSize: Int,
        val total: Int
)
