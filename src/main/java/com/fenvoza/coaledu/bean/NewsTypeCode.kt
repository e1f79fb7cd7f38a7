/*
 * Holds a key, its value and a document count stored as a Double.
 */
package com.fenvoza.coaledu.bean

data class NewsTypeCode(
    val doc_count: Double,
    val key: String,
    val value: String
)
