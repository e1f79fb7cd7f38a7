/*
 * Holds a list of SimpleDutyBean records plus pageIndex, pageSize and total.
 */
package com.fenvoza.coaledu.bean

data class SimpleDutyListBean(
    val data: List<SimpleDutyBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
