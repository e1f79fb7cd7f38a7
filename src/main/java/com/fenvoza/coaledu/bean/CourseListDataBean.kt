/*
 * Holds one page of RecCourseBean entries with paging position, total, neighbouring page URLs and
 * a status code, all as mutable properties.
 */
package com.fenvoza.coaledu.bean

data class CourseListDataBean(
    var data: List<RecCourseBean>,
    var pageIndex: Int,
    var pageSize: Int,
    var total: Int,
    var handoutStartPage: String,
    var name: String,
    var url: List<String>,
    var isMore: Boolean,
    var nextPageUrl: String,
    var prevPageUrl: String,
    var status: Int
)
