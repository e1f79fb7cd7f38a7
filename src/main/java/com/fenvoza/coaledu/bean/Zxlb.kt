/*
 * Immutable record of one entry's id, logo, title and url, compared by value.
 */
package com.fenvoza.coaledu.bean

data class Zxlb(
    val id: String,
    val logo: String,
    val title: String,
    val url: String
)
