package com.fenvoza.coaledu.bean.ai

/**
 * One message of an assistant session as the server keeps it: who wrote it ("user" or
 * "assistant"), the text, and the model's reasoning when it gave one.
 */
data class AiSessionMessageDto(
    val role: String?,
    val content: String?,
    val reasoningContent: String?
)
