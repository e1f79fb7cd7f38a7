/*
 * Groups a ranked category's name strings with its course list and background resource.
 */
package com.fenvoza.coaledu.bean

data class HotRankCategoryBean(var categoryName: String = "", var categoryAlias: String = "", var categoryInnerCode: String = "", var courseList: List<RecCourseBean> = emptyList(), var backgroundRes: Int = 0)
