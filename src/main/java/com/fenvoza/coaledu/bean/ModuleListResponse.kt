/*
 * Pairs an integer status and a message with a list of ModuleBean items.
 */
package com.fenvoza.coaledu.bean

data class ModuleListResponse(
    val status: Int,
    val message: String,
    val data: List<ModuleBean>
)
