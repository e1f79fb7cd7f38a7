/*
 * Holds one page of SpecialPracticeBean records with its page index, size and total.
 */
package com.fenvoza.coaledu.bean

data class SpecialPracticeListBean(
    val data: List<SpecialPracticeBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
