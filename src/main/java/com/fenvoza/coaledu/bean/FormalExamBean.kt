/*
 * Paged list of FormalExamData, shaped like ExamList with index, size and total.
 */
package com.fenvoza.coaledu.bean

data class FormalExamBean(
    val data: List<FormalExamData>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
