/*
 * Holds one page of MineCourseBean entries with pageIndex, pageSize and the overall total.
 */
package com.fenvoza.coaledu.bean

data class MineCourseListBean(
    val data: List<MineCourseBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
