/*
 * Regenerates the current agent's answer over an SSE stream and applies each delta, on the main
 * dispatcher, to the message whose id matches model.currentGeneratingId. Non-final deltas append
 * reasoning and content. A final delta overrides text and reasoning when it carries them, and ends
 * streaming and thinking. It then publishes the last AI message's text as success and stores it as
 * the trailing assistant entry of contextList. On any exception the target message gets
 * model.backupLastAnswerText back and an error is published. Both paths clear currentGeneratingId
 * and backupLastAnswerText, so the caller must set the id before run or every delta is skipped.
 */
package com.fenvoza.coaledu.viewmodel

import com.google.gson.Gson
import com.fenvoza.coaledu.bean.ai.AiChatMessage
import com.fenvoza.coaledu.bean.ai.AiChatRequest
import com.fenvoza.coaledu.module.ai.model.AiMessageType
import com.fenvoza.module.net.exception.NetException
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegenerateLastAnswerTask(private val request: AiChatRequest, private val model: AiVModel, private val contextList: MutableList<AiChatMessage>) {
    suspend fun run() {
        LogUtils.d("AI SSE 重新生成启动，request=${Gson().toJson(request)}")
        try {
            val agentId = model.currentAgentId
            // With no agent the method returns at once, so currentGeneratingId and the backup stay
            // set and the closing log line is not reached.
            if (agentId == null) {
                LogUtils.e("AI SSE 重新生成失败：agentId 为空")
                return
            }
            var lastText = ""
            model.repository.streamChatSse(agentId, request).collect { delta ->
                withContext(Dispatchers.Main) {
                    val targetId =
                        model.currentGeneratingId ?: run {
                            LogUtils.w("AI SSE 跳过：currentGeneratingId 为空")
                            return@withContext
                        }
                    val nextList =
                        model.messages.value.orEmpty().map { current ->
                            if (current.id == targetId) {
                                // Null reasoning counts as empty, so null plus "ab" gives "ab",
                                // and "ab" plus "c" gives "abc".
                                val newReasoning =
                                    if (!delta.isFinal && !delta.reasoningContent.isNullOrEmpty()) {
                                        (current.reasoning ?: "") + delta.reasoningContent
                                    } else {
                                        current.reasoning
                                    }

                                // ---- final 强制覆盖 ----
                                val finalNewReasoning =
                                    if (delta.isFinal && !delta.reasoningContent.isNullOrEmpty()) {
                                        delta.reasoningContent
                                    } else {
                                        newReasoning
                                    }

                                current.copy(
                                    text =
                                        if (delta.isFinal && !delta.finalContent.isNullOrEmpty()) {
                                            delta.finalContent
                                        } else if (!delta.isFinal && !delta.contentDelta.isNullOrEmpty()) {
                                            current.text + delta.contentDelta
                                        } else {
                                            current.text
                                        },
                                    isStreaming = !delta.isFinal,
                                    thinkingLabel = if (!delta.isFinal) current.thinkingLabel else null,
                                    thinkingState = if (!delta.isFinal) current.thinkingState else null,
                                    reasoning = finalNewReasoning,
                                )
                            } else {
                                current
                            }
                        }
                    model.messages.value = nextList
                    if (delta.isFinal) {
                        // This reads the last AI-type message in the list, which is not
                        // necessarily the one matched by targetId.
                        lastText = model.messages.value?.findLast { it.type == AiMessageType.AI }?.text.orEmpty()
                        model.answerResult.value = ViewState.onNetSuccess(lastText)

                        // 写入上下文
                        try {
                            if (lastText.isNotBlank()) {
                                // Overwriting a trailing assistant entry keeps one reply per turn.
                                // [user, assistant(old)] becomes [user, assistant(new)], and
                                // [user] becomes [user, assistant(new)].
                                if (contextList.isNotEmpty() && contextList.last().role == "assistant") {
                                    contextList[contextList.size - 1] = AiChatMessage(role = "assistant", content = lastText)
                                } else {
                                    contextList.add(AiChatMessage(role = "assistant", content = lastText))
                                }
                            }
                        } catch (e: Exception) {
                            LogUtils.e("上下文缓存写入失败: ${e.message}")
                        }

                        // Clearing the id here makes any deltas after the final one skip.
                        model.currentGeneratingId = null
                        model.backupLastAnswerText = null
                    }
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // If a final delta already cleared the id, nothing is restored and messages stay
                // as finalized.
                model.currentGeneratingId?.let { targetId ->
                    model.messages.value =
                        model.messages.value.orEmpty().map { current ->
                            if (current.id == targetId) {
                                current.copy(
                                    text = model.backupLastAnswerText ?: current.text,
                                    isStreaming = false,
                                    thinkingLabel = null,
                                    thinkingState = null,
                                )
                            } else {
                                current
                            }
                        }
                }
                model.backupLastAnswerText = null
                model.currentGeneratingId = null
                // Every exception type is wrapped in NetException for the error state.
                model.answerResult.value = ViewState.onNetError(NetException(e))
            }
        }
        LogUtils.d("AI SSE 重新生成 collect 结束")
    }
}
