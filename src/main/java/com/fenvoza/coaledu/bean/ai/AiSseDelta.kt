/*
 * Holds one reply step; every field other than isFinal is nullable.
 */
package com.fenvoza.coaledu.bean.ai

data class AiSseDelta(
    val isFinal: Boolean,
    val contentDelta: String?,
    val finalContent: String?,
    val reasoningContent: String?,
    val finishReason: String?,
    val sessionSummary: AiChatSummary?,
)
