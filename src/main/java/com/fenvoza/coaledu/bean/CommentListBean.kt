/*
 * Holds one page of CommentListData records with its pageIndex, pageSize and total.
 */
package com.fenvoza.coaledu.bean

data class CommentListBean(
    val data: List<CommentListData>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
