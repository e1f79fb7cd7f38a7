/*
 * Wraps a list of DailyPracticeBean records with page index, page size and overall total for
 * paging.
 */
package com.fenvoza.coaledu.bean

data class DailyPracticeListBean(
    val data: List<DailyPracticeBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
