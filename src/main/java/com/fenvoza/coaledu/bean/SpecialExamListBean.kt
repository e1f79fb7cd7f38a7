/*
 * Wraps a list of SpecialExamBean entries with its pageIndex, pageSize and total values.
 */
package com.fenvoza.coaledu.bean

data class SpecialExamListBean(
    val data: List<SpecialExamBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
