/*
 * Data holder for one article with its text, source, dates and recommended BannerBean items; of
 * its lists only related may be null.
 */
package com.fenvoza.coaledu.bean

data class ArticleBean (
    val ID: String, // 文章ID
    val catalogId: String,
    val content: String,
    val publishDate: String,
    val logoFile: String,
    val source: String, // 来源单位名称
    val title: String,
    val pclink: String,
    val related: List<Data>?,
    val chief: String,
    val issue: String,
    val issueDate: String,
    val isbn: String,
    val introduction: String,
    val recommend: ArrayList<BannerBean>
)
