/*
 * Holds one page of replies with its page index, size and total.
 */
package com.fenvoza.coaledu.bean

data class QaReplyListBean(
    val `data`: List<QaReplyBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
