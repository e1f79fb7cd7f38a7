/*
 * Holds one page of PointItem entries plus paging numbers and a total.
 */
package com.fenvoza.coaledu.bean

data class PointListBean(
    val data: List<PointItem>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
