/*
 * Holds a key with its document count, stored as a Double.
 */
package com.fenvoza.coaledu.bean

data class NewsTypeName(
    val doc_count: Double,
    val key: String
)
