/*
 * Immutable page of AnswerRecordsData items with its pageIndex, pageSize and total.
 */
package com.fenvoza.coaledu.bean

data class AnswerRecordsBean(
    val data: List<AnswerRecordsData>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
