/*
 * Wraps one page of orders with the page index, page size and total count.
 */
package com.fenvoza.coaledu.bean

data class OrderListBean(
    val data: List<OrderBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
