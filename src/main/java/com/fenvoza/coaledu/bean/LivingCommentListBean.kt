/*
 * Holds one page of LivingCommentBean items with its pageIndex, pageSize and overall total.
 */
package com.fenvoza.coaledu.bean

data class LivingCommentListBean(
    val data: List<LivingCommentBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
