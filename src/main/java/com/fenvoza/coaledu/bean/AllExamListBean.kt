/*
 * Holds one page of exam list items with its index, size and total.
 */
package com.fenvoza.coaledu.bean

data class AllExamListBean(
        val data: List<AllExamListData>,
        val pageIndex: Int,
        val pageSize: Int,
        val total: Int
)
