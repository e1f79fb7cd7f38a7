/*
 * Pairs a key with a doc_count, both stored as Double.
 */
package com.fenvoza.coaledu.bean

data class PublishYear(
    val doc_count: Double,
    val key: Double
)
