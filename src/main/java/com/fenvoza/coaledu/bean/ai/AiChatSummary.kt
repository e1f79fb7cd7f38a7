/*
 * Chat summary data in which every field is nullable, including the string-to-string map of
 * conversation values.
 */
package com.fenvoza.coaledu.bean.ai

data class AiChatSummary(
    val sessionId: String?,
    val agentId: String?,
    val totalTokens: Int?,
    val finishReason: String?,
    val conversationValues: Map<String, String>?
)
