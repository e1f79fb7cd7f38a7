package com.fenvoza.coaledu.bean

/**
 * 描述:错题列表
 */
data class ErrorQAListBean(
    val data: List<ErrorQABean>,
    val pageIndex: Int,
    val pageSize: Int,
    val total: Int
)
