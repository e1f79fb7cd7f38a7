package com.fenvoza.coaledu.module.ai.model

/**
 * One message of the AI conversation. Callers name the in-progress flag isThinking (placeholder),
 * isTyping and isStreaming (stream) or isGenerating (view); all four set the one flag isGenerating.
 * reasoningText and reasoning likewise name the one reasoning text.
 */
class AiMessage(
    val id: Long,
    val type: AiMessageType,
    val text: String,
    isThinking: Boolean = false,
    val thinkingLabel: String? = null,
    val thinkingState: AiThinkingState? = null,
    reasoningText: String? = null,
    val reasoningExpanded: Boolean = false
) {
    val isGenerating: Boolean = isThinking
    val reasoning: String? = reasoningText

    fun copy(
        text: String = this.text,
        isThinking: Boolean? = null,
        isTyping: Boolean? = null,
        isStreaming: Boolean? = null,
        isGenerating: Boolean? = null,
        thinkingLabel: String? = this.thinkingLabel,
        thinkingState: AiThinkingState? = this.thinkingState,
        reasoningText: String? = this.reasoning,
        reasoning: String? = reasoningText,
        reasoningExpanded: Boolean = this.reasoningExpanded
    ) = AiMessage(
        id, type, text, isGenerating ?: isStreaming ?: isTyping ?: isThinking ?: this.isGenerating,
        thinkingLabel, thinkingState, reasoning, reasoningExpanded
    )
}
