/*
 * Wraps a list of Data with paging fields; pageIndex, pageSize and total are strings, not numbers.
 */
package com.fenvoza.coaledu.bean

data class NewsHomeBean(
    val data: List<Data>,
    val isMore: Boolean,
    val name: String,
    val nextPageUrl: String,
    val pageIndex: String,
    val pageSize: String,
    val prevPageUrl: String,
    val status: Int,
    val total: String,
)
