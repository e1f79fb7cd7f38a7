/*
 * Wraps one page of MineSpecialBean entries with its paging values.
 */
package com.fenvoza.coaledu.bean

data class MineSpecialListBean(
    val data: List<MineSpecialBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
