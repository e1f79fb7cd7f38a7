/*
 * Wraps the AI agent endpoints. Four suspend calls each pass their arguments plus getDeviceInfo()
 * to getApi() inside the inherited request block and return its BaseBean. streamChatSse instead
 * opens a server-sent-events response and turns each "data:" line into AiSseDelta values on a cold
 * Flow. A few local flags track finish markers, whether a final delta has been sent and whether
 * any content went out. Network failures become one final delta with finishReason "error", or
 * "done" after a reset once content has streamed. Exceptions thrown by the collector are rethrown
 * unchanged.
 */
package com.fenvoza.coaledu.repository

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.ai.AiAgentEnableBean
import com.fenvoza.coaledu.bean.ai.AiChatRequest
import com.fenvoza.coaledu.bean.ai.AiChatSummary
import com.fenvoza.coaledu.bean.ai.AiSessionBean
import com.fenvoza.coaledu.bean.ai.AiSessionMessageDto
import com.fenvoza.coaledu.bean.ai.AiSseDelta
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.util.LogUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.SocketTimeoutException

/**
 * AI Agent 仓库（普通请求 + SSE 流式）
 */
class AiRepository : ZRepository() {
    /**
     * Shared parser for every SSE payload and for the nested sessionSummary object.
     */
    private val gson: Gson = Gson()
    suspend fun getAgentEnable(): BaseBean<AiAgentEnableBean> =
        request { getApi().aiAgentEnable(getDeviceInfo()) }

    /**
     * The options map is passed unchanged to aiCreateSession together with agentId and the device
     * info.
     */
    suspend fun createSession(
        agentId: String,
        options: HashMap<String, String>
    ): BaseBean<AiSessionBean> =
        request {
            getApi().aiCreateSession(agentId, getDeviceInfo(), options)
        }

    suspend fun getSessionMessages(sessionId: String): BaseBean<MutableList<AiSessionMessageDto>> =
        request { getApi().aiSessionMessages(sessionId, getDeviceInfo()) }

    suspend fun getSessionHistory(agentId: String): BaseBean<MutableList<AiSessionBean>> =
        request { getApi().aiSessionHistory(agentId, getDeviceInfo()) }

    /**
     * Cold flow, so nothing is requested until collection starts, and each collection opens a new
     * HTTP stream. It emits zero or more incremental deltas and usually one final delta. Reading
     * stops at a DONE form, at a finish array or string, or at end of stream. If the server closes
     * without any end marker or isFinal object, no final delta is emitted.
     */
    fun streamChatSse(
        agentId: String,
        request: AiChatRequest
    ): Flow<AiSseDelta> = flow {
        // Declared outside the try so the finally block can close whatever was opened, on every
        // exit path.
        var responseBody: ResponseBody? = null
        var reader: BufferedReader? = null
        // Becomes true once an emitted delta carries non-empty contentDelta or finalContent; it
        // decides how a connection reset is reported.
        var contentEmitted = false
        // Remembers an exception thrown by the collector, so it is passed on rather than handled here.
        var downstreamFailure: Throwable? = null
        // Every emit except the two in the outer catch goes through here. Both catch blocks
        // compare against the recorded exception by identity and rethrow it. Without this, a
        // collector error would be logged as a parse failure or turned into an error delta.
        // Emitting again after the collector failed breaks the Flow exception-transparency rule.
        suspend fun emitDelta(delta: AiSseDelta) {
            try {
                emit(delta)
            } catch (e: Throwable) {
                downstreamFailure = e
                throw e
            }
        }
        try {
            // 记录请求信息
            LogUtils.d("AI SSE 请求开始")
            LogUtils.d("AI SSE agentId: $agentId")
            LogUtils.d("AI SSE deviceInfo: ${getDeviceInfo()}")
            LogUtils.d("AI SSE request: ${Gson().toJson(request)}")
            LogUtils.d("AI SSE URL: ${"course/front/agent/{agentId}/chat/completions/sse".replace("{agentId}", agentId, ignoreCase = false)}")

            // The first argument carries the text/event-stream media type. The body is then read
            // line by line rather than parsed as a whole.
            responseBody = getApi().aiChatCompletionsSse("text/event-stream", agentId, request)
            LogUtils.d("AI SSE 响应获取成功，开始读取流")

            // No charset is given, so InputStreamReader decodes with the platform default charset.
            reader = BufferedReader(InputStreamReader(responseBody.byteStream()))
            var line: String? = null
            // Set by a MESSAGE_FINISH payload and cleared by the next JSON object, which is then
            // read as the final result.
            var endMarkerReceived = false
            // 已收到最终结果（isFinal 对象或 MESSAGE_FINISH 之后的最终 JSON）
            var finalReceived = false
            // Counts every line, blanks included. It caps per-line logging at the first 100 lines
            // and feeds the closing log message.
            var lineCount = 0

            // readLine returns null at end of stream, which ends the loop; also stores each line
            // in line before the null check.
            whileloop@ while (reader.readLine().also { line = it } != null) {
                lineCount++
                val current = line ?: continue

                if (lineCount <= 100) {
                    LogUtils.d("AI SSE 第${lineCount}行: $current")
                }
                if (current.isBlank()) continue@whileloop
                // Any line not starting with "data:", such as event:, id: or ":" comment lines, is
                // skipped. Each data line is handled as its own payload.
                if (!current.startsWith("data:")) continue@whileloop

                // For example, data: {"contentDelta":"Hi"} gives the payload
                // {"contentDelta":"Hi"}.
                val payload = current.removePrefix("data:").trim()
                LogUtils.d("AI SSE 解析 payload: $payload")
                try {
                    val trimmed = payload.trim()

                    // A substring test, so any payload containing MESSAGE_FINISH anywhere counts
                    // as the marker, even inside a JSON string value. It is checked before isDone,
                    // so a payload matching both is treated as the marker.
                    val isFinishMarker = trimmed.contains("MESSAGE_FINISH", ignoreCase = true)
                    val isDone = trimmed.equals("[DONE]", true) ||
                        trimmed.equals("DONE", true) ||
                        trimmed.equals("\"DONE\"", true) ||
                        trimmed.equals("[\"DONE\"]", true)

                    if (isFinishMarker) {
                        LogUtils.d("AI SSE 收到 MESSAGE_FINISH 标记，等待下一条最终 JSON")
                        endMarkerReceived = true
                        continue@whileloop
                    }

                    if (isDone) {
                        LogUtils.d("AI SSE 收到 DONE 结束标记")
                        // A synthetic final goes out only when no final arrived earlier, so a
                        // stream that already sent its isFinal object ends without a second one.
                        if (!finalReceived) {
                            emitDelta(
                                AiSseDelta(
                                    isFinal = true,
                                    contentDelta = null,
                                    finalContent = null,
                                    reasoningContent = null,
                                    sessionSummary = null,
                                    finishReason = "done"
                                )
                            )
                        }
                        break@whileloop
                    }

                    // 尝试通用解析：支持对象/数组/原始字符串
                    val json: JsonElement = gson.fromJson(trimmed, JsonElement::class.java)

                    if (json.isJsonObject) {
                        val obj: JsonObject = json.asJsonObject

                        // 当已收到 MESSAGE_FINISH 标记时，下一条 payload 通常是最终内容 JSON
                        if (endMarkerReceived) {
                            // Cleared first, so only the first object after the marker gets final
                            // treatment, even if building the summary below throws.
                            endMarkerReceived = false
                            // Tried in order finalContent, replayContent, content. A key counts
                            // only when its value is a JSON string, so a number or null falls
                            // through to the next key.
                            val finalContent = if (obj.has("finalContent") && obj.get("finalContent").isJsonPrimitive && obj.get("finalContent").asJsonPrimitive.isString) {
                                obj.get("finalContent").asString
                            } else if (obj.has("replayContent") && obj.get("replayContent").isJsonPrimitive && obj.get("replayContent").asJsonPrimitive.isString) {
                                obj.get("replayContent").asString
                            } else if (obj.has("content") && obj.get("content").isJsonPrimitive && obj.get("content").asJsonPrimitive.isString) {
                                obj.get("content").asString
                            } else null
                            // reasoningContent wins over thinkingContent by the same string-only
                            // rule.
                            val thinking = if (obj.has("reasoningContent") && obj.get("reasoningContent").isJsonPrimitive && obj.get("reasoningContent").asJsonPrimitive.isString) {
                                obj.get("reasoningContent").asString
                            } else if (obj.has("thinkingContent") && obj.get("thinkingContent").isJsonPrimitive && obj.get("thinkingContent").asJsonPrimitive.isString) {
                                obj.get("thinkingContent").asString
                            } else null
                            // Built when either key is present; an absent or JSON-null key becomes
                            // null. If sessionId is an object or array, asString throws, the catch
                            // below drops the whole payload, and no final is sent for it.
                            val summary = if (obj.has("sessionId") || obj.has("agentID")) AiChatSummary(
                                sessionId = obj.get("sessionId")?.takeIf { !it.isJsonNull }?.asString,
                                agentId = obj.get("agentID")?.takeIf { !it.isJsonNull }?.asString, totalTokens = null, conversationValues = null,
                                finishReason = "message_finish"
                            ) else null
                            emitDelta(
                                AiSseDelta(
                                    isFinal = true,
                                    contentDelta = null,
                                    finalContent = finalContent,
                                    reasoningContent = thinking,
                                    finishReason = "message_finish",
                                    sessionSummary = summary
                                )
                            )
                            finalReceived = true
                            continue@whileloop
                        }

                        // Only a JSON boolean true counts, so "isFinal":"true" as a string gives a
                        // non-final delta.
                        val isFinal = (obj.has("isFinal") && obj.get("isFinal").isJsonPrimitive && obj.get("isFinal").asJsonPrimitive.isBoolean && obj.get("isFinal").asBoolean)
                        val finishReason = if (obj.has("finishReason") && obj.get("finishReason").isJsonPrimitive && obj.get("finishReason").asJsonPrimitive.isString) {
                            obj.get("finishReason").asString
                        } else null
                        var contentDelta = if (obj.has("contentDelta") && obj.get("contentDelta").isJsonPrimitive && obj.get("contentDelta").asJsonPrimitive.isString) {
                            obj.get("contentDelta").asString
                        } else null
                        val contentPrimary = if (obj.has("content") && obj.get("content").isJsonPrimitive && obj.get("content").asJsonPrimitive.isString) {
                            obj.get("content").asString
                        } else null
                        // content fills in when contentDelta is absent, so {"content":"Hi"} still
                        // streams "Hi" as an increment.
                        if (contentDelta == null) contentDelta = contentPrimary
                        var finalContent = if (obj.has("finalContent") && obj.get("finalContent").isJsonPrimitive && obj.get("finalContent").asJsonPrimitive.isString) {
                            obj.get("finalContent").asString
                        } else null
                        // Example: {"isFinal":true,"content":"Full"} gives finalContent "Full"; an
                        // empty finalContent string is replaced the same way.
                        if (isFinal && (finalContent.isNullOrEmpty()) && contentPrimary != null) {
                            finalContent = contentPrimary
                        }

                        val reasoningContent = if (obj.has("reasoningContent") && obj.get("reasoningContent").isJsonPrimitive && obj.get("reasoningContent").asJsonPrimitive.isString) {
                            obj.get("reasoningContent").asString
                        } else null
                        // get returns null when the key is absent. The has check runs first, so
                        // isJsonObject is never called on null.
                        val sessionSummaryElem = obj.get("sessionSummary")
                        val summary = if (obj.has("sessionSummary") && sessionSummaryElem.isJsonObject) {
                            try {
                                // A summary that fails to map becomes null instead of dropping the
                                // delta.
                                gson.fromJson(sessionSummaryElem, AiChatSummary::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        } else null

                        // A non-final delta carries only contentDelta and a final one only
                        // finalContent. Reasoning, finishReason and summary pass through in both
                        // cases.
                        val delta = AiSseDelta(
                            isFinal = isFinal,
                            contentDelta = if (isFinal) null else contentDelta,
                            finalContent = if (isFinal) finalContent else null,
                            reasoningContent = reasoningContent,
                            finishReason = finishReason,
                            sessionSummary = summary
                        )
                        LogUtils.d("AI SSE 解析成功(对象)，isFinal=${delta.isFinal}, contentDelta长度=${delta.contentDelta?.length}, finalContent长度=${delta.finalContent?.length}")
                        emitDelta(delta)
                        // Deltas with only reasoning text do not count as content for the reset
                        // rule.
                        if (!delta.contentDelta.isNullOrEmpty() || !delta.finalContent.isNullOrEmpty()) {
                            contentEmitted = true
                        }
                        if (delta.isFinal) {
                            finalReceived = true
                        }
                        continue@whileloop
                    }

                    if (json.isJsonArray) {
                        val arr = json.asJsonArray
                        // 如果是结束数组如 ["DONE"] 或包含 MESSAGE_FINISH
                        var hasFinish = false
                        // Payloads containing MESSAGE_FINISH never get this far, and an exact
                        // ["DONE"] is caught as isDone. So this matches arrays such as
                        // ["x","DONE"].
                        arr.forEach { el ->
                            if (el.isJsonPrimitive && el.asJsonPrimitive.isString) {
                                if (el.asString.equals("DONE", ignoreCase = true) || el.asString.equals("MESSAGE_FINISH", ignoreCase = true)) {
                                    hasFinish = true
                                }
                            }
                        }
                        if (hasFinish) {
                            LogUtils.d("AI SSE 收到结束标记(数组)")
                            // Unlike the DONE path, this does not check finalReceived, so it can
                            // follow an earlier final delta.
                            emitDelta(
                                AiSseDelta(
                                    isFinal = true,
                                    contentDelta = null,
                                    finalContent = null,
                                    reasoningContent = null,
                                    sessionSummary = null,
                                    finishReason = "message_finish"
                                )
                            )
                            break@whileloop
                        } else {
                            LogUtils.d("AI SSE 收到数组类型 payload，非数据增量，忽略: $trimmed")
                            continue@whileloop
                        }
                    }

                    if (json.isJsonPrimitive) {
                        val prim = json.asJsonPrimitive
                        if (prim.isString) {
                            val s = prim.asString
                            // Only string forms that slipped past the earlier exact-match checks
                            // reach this test.
                            if (s.equals("DONE", ignoreCase = true) || s.equals("MESSAGE_FINISH", ignoreCase = true)) {
                                LogUtils.d("AI SSE 收到结束标记(原始字符串)")
                                emitDelta(
                                    AiSseDelta(
                                        isFinal = true,
                                        contentDelta = null,
                                        finalContent = null,
                                        reasoningContent = null,
                                        sessionSummary = null,
                                        finishReason = "message_finish"
                                    )
                                )
                                break@whileloop
                            } else {
                                LogUtils.d("AI SSE 收到原始字符串 payload: $s")
                                continue@whileloop
                            }
                        } else {
                            LogUtils.d("AI SSE 收到原始非字符串 payload: $trimmed")
                            continue@whileloop
                        }
                    }

                    // Payloads that parse to none of the three shapes are logged and skipped
                    // without ending the stream.
                    LogUtils.e("AI SSE 未知 JSON 类型，忽略: $trimmed")
                    continue@whileloop
                } catch (e: Exception) {
                    // A collector failure is rethrown. Any other exception only skips the current
                    // line.
                    if (e === downstreamFailure) throw e
                    LogUtils.e("AI SSE JSON 解析失败: ${e.message}, payload: $payload")
                }
            }
            LogUtils.d("AI SSE 流读取完成，总共处理了 $lineCount 行")
        } catch (e: Exception) {
            if (e === downstreamFailure) throw e
            LogUtils.e("AI SSE 请求异常: ${e.message}")
            LogUtils.e("AI SSE 异常堆栈: ${e.stackTraceToString()}")
            // SocketTimeoutException is a subclass of IOException, so it must come before the
            // IOException branch to get its own message. Example: an HttpException with code 500
            // yields finalContent "请求失败：HTTP 500" and finishReason "error".
            val friendly = when (e) {
                is HttpException -> {
                    val code = e.code()
                    LogUtils.e("AI SSE HTTP 错误码: $code")
                    "请求失败：HTTP $code"
                }
                is SocketTimeoutException -> "网络超时，请检查网络连接"
                is IOException -> "网络连接异常：${e.message}"
                else -> "网络请求失败：${e.message}"
            }
            val isReset = e is IOException && (e.message?.contains("Connection reset", true) == true)
            // After a reset with content already streamed, the delta ends with "done" and no
            // finalContent, so the text shown so far stands. Without streamed content, a reset
            // yields the error delta.
            if (isReset && contentEmitted) {
                LogUtils.w("AI SSE 连接被重置，但已有内容产生，按完成处理")
                emit(
                    AiSseDelta(
                        isFinal = true,
                        contentDelta = null,
                        finalContent = null,
                        reasoningContent = null,
                        sessionSummary = null,
                        finishReason = "done"
                    )
                )
            } else {
                emit(
                    AiSseDelta(
                        isFinal = true,
                        contentDelta = null,
                        finalContent = friendly,
                        reasoningContent = null,
                        sessionSummary = null,
                        finishReason = "error"
                    )
                )
            }
        } finally {
            // Each close sits in its own try, so a failure closing the reader still lets the
            // response body close.
            try {
                reader?.close()
            } catch (e: Exception) {
                LogUtils.e("关闭 Reader 时发生异常: ${e.message}")
            }
            try {
                responseBody?.close()
            } catch (e: Exception) {
                LogUtils.e("关闭 ResponseBody 时发生异常: ${e.message}")
            }
        }
    }
}
