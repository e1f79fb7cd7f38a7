/*
 * Wraps one page of ExamData with page index, size and total.
 */
package com.fenvoza.coaledu.bean

data class ExamList(
    val data: List<ExamData>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
