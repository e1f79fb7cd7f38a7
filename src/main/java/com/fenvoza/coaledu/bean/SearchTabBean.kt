/*
 * Immutable pair of a tab name and its source type string.
 */
package com.fenvoza.coaledu.bean

data class SearchTabBean(
    val tabName: String,
    val sourceType: String
)
