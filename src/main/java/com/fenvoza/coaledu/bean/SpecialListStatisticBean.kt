/*
 * Wraps a list of SpecialStatisticBean entries with its pageIndex, pageSize and total values.
 */
package com.fenvoza.coaledu.bean

data class SpecialListStatisticBean(
    val data: List<SpecialStatisticBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
