/*
 * Immutable record of an entry's id, catalog id, title, content, source and publish date.
 */
package com.fenvoza.coaledu.bean

data class ScoreBean(
    val ID: String,
    val catalogId: String,
    val content: String,
    val publishDate: String,
    val source: String,
    val title: String
) {

}
