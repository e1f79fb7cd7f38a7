/*
 * Holds one page of study practice entries, with the page index, page size and overall total.
 */
package com.fenvoza.coaledu.bean

data class StudyPractiseListBean(
    val `data`: List<StudyPractiseBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
