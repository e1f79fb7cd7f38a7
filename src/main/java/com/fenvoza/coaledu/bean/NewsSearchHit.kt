/*
 * Holds one search hit: its id, type, source record and highlight.
 */
package com.fenvoza.coaledu.bean

data class NewsSearchHit(
    val highlight: Any?,
    val id: String,
    val source: NewsSearchSource,
    val type: String
)
