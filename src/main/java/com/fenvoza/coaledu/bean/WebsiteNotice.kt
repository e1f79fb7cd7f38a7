/*
 * Holds optional notice content, which is null when no value is given.
 */
package com.fenvoza.coaledu.bean

data class WebsiteNotice(
    val content: String? = null
)
