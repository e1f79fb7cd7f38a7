/*
 * Groups aggregation value lists by field name, and each list defaults to empty when not given.
 */
package com.fenvoza.coaledu.bean

/**
 * Six of the lists hold untyped Any, while the news type and publish year lists carry element
 * classes.
 */
data class Aggs(
        val docTypeCode: List<Any> = listOf(),
        val docTypeName: List<Any> = listOf(),
        val jobCode: List<Any> = listOf(),
        val jobName: List<Any> = listOf(),
        val knowledgeCode: List<Any> = listOf(),
        val knowledgeName: List<Any> = listOf(),
        val newsTypeCode: List<NewsTypeCode> = listOf(),
        val newsTypeName: List<NewsTypeName> = listOf(),
        val publishYear: List<PublishYear> = listOf()
)
