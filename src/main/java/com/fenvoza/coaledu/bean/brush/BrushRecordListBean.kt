/*
 * Wraps a page of BrushRecordBean entries with pageIndex, pageSize and total.
 */
package com.fenvoza.coaledu.bean.brush

data class BrushRecordListBean(
    val data: List<BrushRecordBean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
