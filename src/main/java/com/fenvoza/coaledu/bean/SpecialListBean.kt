/*
 * Wraps a list of SpecialBean entries with its pageIndex, pageSize and total values.
 */
package com.fenvoza.coaledu.bean

data class SpecialListBean(
    val data: List<SpecialBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
