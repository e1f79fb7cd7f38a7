/*
 * Holds two integer IDs and an isCollected flag typed as String rather than Boolean.
 */
package com.fenvoza.coaledu.bean

data class NewsCollectionInitBean(
    val ID: Int,
    val contentID: Int,
    val isCollected: String,
)
