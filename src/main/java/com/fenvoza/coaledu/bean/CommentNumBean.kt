/*
 * Holds commentTotal and personTotal alongside the contentID they belong to.
 */
package com.fenvoza.coaledu.bean

data class CommentNumBean(
    val commentTotal: Int,
    val personTotal: Int,
    val contentID: Int
)
