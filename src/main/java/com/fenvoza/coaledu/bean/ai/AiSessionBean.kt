/*
 * Immutable session entry whose id, title and addTime are all nullable strings.
 */
package com.fenvoza.coaledu.bean.ai

data class AiSessionBean(
    val id: String?,
    val title: String?,
    val addTime: String?
)
