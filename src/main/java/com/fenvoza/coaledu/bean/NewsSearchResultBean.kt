/*
 * Wraps a list of hits with a total, a cost and optional aggregations.
 */
package com.fenvoza.coaledu.bean

data class NewsSearchResultBean(
    val hits: MutableList<NewsSearchHit>,
    val total: Int,
    val aggs: Map<String, Any?>?,
    val cost: Int
)
