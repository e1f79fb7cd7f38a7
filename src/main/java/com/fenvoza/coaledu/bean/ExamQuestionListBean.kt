/*
 * Same paging shape as ExamList, but each data item is a BrushRuleBean.
 */
package com.fenvoza.coaledu.bean

data class ExamQuestionListBean(
    val pageSize: Int,
    val pageIndex: Int,
    val total: Int,
    val data: List<BrushRuleBean>
)
