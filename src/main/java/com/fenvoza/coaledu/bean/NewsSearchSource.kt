/*
 * Carries one news record's fields; only title and ID are non-nullable, and the rest may be null.
 */
package com.fenvoza.coaledu.bean

data class NewsSearchSource(
    val newsTypeName: String?,
    val summary: String?,
    val contentTypeID: String?,
    val publishDate: String?,
    var issueDate: String?,
    val newsTypeCode: String?,
    val recommend: String?,
    val title: String,
    val detailPath: String?,
    val newsSource: String?,
    val indexType: String?,
    val publishYear: Int?,
    val jsonDetailPath: String?,
    val orderFlag: Long?,
    val viewCount: Int?,
    val ID: Int
)
