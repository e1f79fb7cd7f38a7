/*
 * Immutable name and value pair describing one search filter.
 */
package com.fenvoza.coaledu.bean

data class SearchFilterBean(
    val filterName: String,
    val filterValue: String
)
