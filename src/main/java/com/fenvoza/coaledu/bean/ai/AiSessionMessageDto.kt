package com.fenvoza.coaledu.bean.ai

/**
 * One stored message of a session as the server lists it; any field may be missing.
 */
data class AiSessionMessageDto(
    val role: String?,
    val content: String?,
    val reasoningContent: String?,
)
