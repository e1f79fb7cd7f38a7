/*
 * Holds one page of CourseCommentData entries with its page index, page size and total.
 */
package com.fenvoza.coaledu.bean

data class CourseCommentBean(
    val data: List<CourseCommentData>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
