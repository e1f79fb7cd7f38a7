/*
 * Immutable record of one article's URL, ID, image, publish date, source and title, all strings.
 */
package com.fenvoza.coaledu.bean

data class Data(
    val artUrl: String,
    val articleId: String,
    val img: String,
    val publishDate: String,
    val source: String,
    val title: String
)
