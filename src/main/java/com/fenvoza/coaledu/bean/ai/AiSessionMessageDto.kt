package com.fenvoza.coaledu.bean.ai

/**
 * One message of a stored AI session as the server lists it: role "user" or the assistant's,
 * its text and, for answers, the reasoning text.
 */
data class AiSessionMessageDto(
    val role: String?,
    val content: String?,
    val reasoningContent: String?
)
