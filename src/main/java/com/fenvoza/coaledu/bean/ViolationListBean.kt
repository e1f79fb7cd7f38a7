/*
 * Wraps one page of violations with paging numbers and a total count.
 */
package com.fenvoza.coaledu.bean

data class ViolationListBean(
    val data: List<ViolationBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
