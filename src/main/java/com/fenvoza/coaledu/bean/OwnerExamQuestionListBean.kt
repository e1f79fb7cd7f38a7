/*
 * Holds one page of OwnerBrushRuleItem results; every field defaults to zero or empty.
 */
package com.fenvoza.coaledu.bean

data class OwnerExamQuestionListBean(
    val pageSize : Int = 0,
    val pageIndex : Int = 0,
    val total : Int = 0,
    val data : List<OwnerBrushRuleItem> = emptyList()
)
