/*
 * Holds a hit list with its total, cost and aggregations, each with a default.
 */
package com.fenvoza.coaledu.bean

data class ToutiaoBean (
        val aggs: Aggs = Aggs(),
        val cost: Int = 0,
        val hits: List<Hit> = listOf(),
        val total: Int = 0
)
