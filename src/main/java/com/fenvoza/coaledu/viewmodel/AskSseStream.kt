/*
 * Streams one AI answer over SSE and folds each delta into the message whose id is
 * model.currentGeneratingId. Deltas come from model.repository.streamChatSse and are applied on
 * the main dispatcher, which rebuilds the whole messages list each time. Non-final deltas append
 * text and reasoning. A final delta replaces them, publishes the answer to answerResult, appends
 * it to the context cache under sid, and clears currentGeneratingId, so any later delta does
 * nothing.
 */
package com.fenvoza.coaledu.viewmodel

import com.google.gson.Gson
import com.fenvoza.coaledu.bean.ai.AiChatMessage
import com.fenvoza.coaledu.bean.ai.AiChatRequest
import com.fenvoza.coaledu.module.ai.model.AiMessageType
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 启动 SSE 流式响应：collect 增量事件，实时更新占位消息、上下文缓存和最终回答。
 */
internal class AskSseStream(
    private val request: AiChatRequest,
    private val model: AiVModel,
    private val sid: String,
) {
    suspend fun run() {
        LogUtils.d("AI SSE 启动，request=${Gson().toJson(request)}")
        val agentId = model.currentAgentId
        // Without an agent id the stream never starts, so no state is published and the
        // placeholder is left as is.
        if (agentId == null) {
            LogUtils.e("AI SSE 启动失败：agentId 为空")
            return
        }

        model.repository
            .streamChatSse(agentId, request)
            .collect { delta ->
                LogUtils.d(
                    "AI SSE 增量，isFinal=${delta.isFinal}, " +
                        "contentDeltaLen=${delta.contentDelta?.length ?: 0}, " +
                        "finalContentLen=${delta.finalContent?.length ?: 0}, " +
                        "finishReason=${delta.finishReason ?: "null"}"
                )
                // Each delta's update runs on the main dispatcher, and collect waits for it before
                // taking the next delta, so updates apply in arrival order.
                withContext(Dispatchers.Main) {
                    val targetId = model.currentGeneratingId
                    // A null id means a final delta already cleared it or the placeholder was
                    // removed, so this delta is dropped.
                    if (targetId == null) {
                        LogUtils.w("AI SSE 跳过：currentGeneratingId 为空，可能占位消息已被移除")
                        return@withContext
                    }

                    val latestMessages = model.messages.value.orEmpty().map { message ->
                        if (message.id != targetId) return@map message

                        // Example: text "Hel" plus a non-final delta "lo" gives "Hello". A final
                        // delta with finalContent "Hello!" replaces it. An empty final content
                        // keeps "Hello".
                        val newText = when {
                            delta.isFinal && !delta.finalContent.isNullOrEmpty() -> delta.finalContent
                            !delta.isFinal && !delta.contentDelta.isNullOrEmpty() ->
                                message.text + delta.contentDelta
                            else -> message.text
                        }

                        // 流式过程中增量合并 reasoning；完成时用最终值兜底
                        val newReasoning = when {
                            delta.isFinal && !delta.reasoningContent.isNullOrEmpty() ->
                                delta.reasoningContent
                            !delta.isFinal && !delta.reasoningContent.isNullOrEmpty() ->
                                (message.reasoning ?: "") + delta.reasoningContent
                            else -> message.reasoning
                        }

                        LogUtils.d("AI SSE 更新占位消息，累计长度=${newText.length}")
                        // Only the target message is copied. isTyping and both thinking fields
                        // stay as they are until a final delta clears them.
                        message.copy(
                            text = newText,
                            isTyping = !delta.isFinal,
                            thinkingLabel = if (delta.isFinal) null else message.thinkingLabel,
                            thinkingState = if (delta.isFinal) null else message.thinkingState,
                            reasoning = newReasoning
                        )
                    }
                    model.messages.value = latestMessages

                    if (delta.isFinal) {
                        // The published answer is taken from the last AI-type message in the list,
                        // not from the target message directly.
                        val finalText = model.messages.value
                            ?.lastOrNull { it.type == AiMessageType.AI }
                            ?.text.orEmpty()
                        LogUtils.d("AI SSE 最终完成，最终文本长度=${finalText.length}")

                        model.answerResult.value = ViewState.onNetSuccess(finalText)
                        try {
                            if (finalText.isNotBlank()) {
                                // Blank answers are not cached, and nothing is added when sid has
                                // no list. Cache errors are only logged, so the id is still
                                // cleared.
                                model.sessionContextCache[sid]?.add(
                                    AiChatMessage(role = "assistant", content = finalText)
                                )
                            }
                        } catch (e: Exception) {
                            LogUtils.e("上下文缓存写入失败: ${e.message}")
                        }
                        // Clearing the id makes every later delta stop at the null check above.
                        model.currentGeneratingId = null
                    }
                }
            }
        // Reached when the flow completes. If no final delta arrived, currentGeneratingId and
        // answerResult are left unchanged.
        LogUtils.d("AI SSE collect 结束")
    }
}
