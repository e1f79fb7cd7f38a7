/*
 * One page of diploma records, with the page index, page size and total count.
 */
package com.fenvoza.coaledu.bean

data class DiplomaListBean(
    val data: List<DiplomaBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
