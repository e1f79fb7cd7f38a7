/*
 * Groups a chat's message list with its session id and a flag for enabling thinking.
 */
package com.fenvoza.coaledu.bean.ai

data class AiChatRequest(
    val messages: List<AiChatMessage>,
    val sessionId: String,
    val enableThinking: Boolean
)
