/*
 * Drives an AI chat screen: it loads the agent configuration, keeps a current session, streams
 * answers into an observable message list and builds a day-grouped list of past sessions.
 * fetchAgentEnable must succeed first, because ensureSession, startNewSession and
 * refreshSessionHistory all stop when currentAgentId is null. A question flows from executeAsk to
 * ensureSession, then to the cached context plus the question, then to AskSseStream. While the
 * answer is pending, a thinking placeholder sits in messages and its id is held in
 * currentGeneratingId, so that stage updates and removal can find it. currentSession, sseJob,
 * currentGeneratingId and sessionContextCache are shared by asking, regenerating, switching and
 * starting sessions, and each of these cancels the running stream before changing them.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvoza.coaledu.bean.ai.AiAgentEnableBean
import com.fenvoza.coaledu.bean.ai.AiChatMessage
import com.fenvoza.coaledu.bean.ai.AiChatRequest
import com.fenvoza.coaledu.bean.ai.AiSessionBean
import com.fenvoza.coaledu.bean.ai.AiSessionMessageDto
import com.fenvoza.coaledu.module.ai.model.AiMessage
import com.fenvoza.coaledu.module.ai.model.AiMessageType
import com.fenvoza.coaledu.module.ai.model.AiSessionHistoryItem
import com.fenvoza.coaledu.module.ai.model.AiSessionHistoryItemType
import com.fenvoza.coaledu.module.ai.model.AiThinkingState
import com.fenvoza.coaledu.repository.AiLocalRepository
import com.fenvoza.coaledu.repository.AiRepository
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.base.BaseApp
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.exception.NetException
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiVModel : ZViewModel() {
    internal val repository = AiRepository()
    private val localRepository = AiLocalRepository()
    val deviceInfo: String = DeviceUtils.getDeviceUtils(BaseApp.context).toString()
    private val HISTORY_RETENTION_DAYS = 30

    // AI Agent 配置
    internal var currentAgentId: String? = null
    /**
     * Set from the agent config's thinking flag by fetchAgentEnable and echoed back on its cached
     * path; it stays false until that fetch succeeds.
     */
    var thinkingSupported: Boolean = false
        private set

    // 返回值：毫秒时间戳，以及是否解析成功
    private fun parseAddTimeToMillis(addTime: String?): Pair<Long, Boolean> {
        if (addTime.isNullOrBlank()) return Pair(0L, false)
        val s = addTime.trim()
        val n = s.toLongOrNull()
        // A digit string of at most 10 characters is read as seconds and scaled, so "12345"
        // becomes 12345000 ms, while a 13-digit value is kept as milliseconds.
        if (n != null) {
            // 10 位秒，13 位毫秒
            val ms = if (s.length <= 10) n * 1000L else n
            return Pair(ms, true)
        }
        // 尝试几种常见日期格式
        val patterns = listOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy/MM/dd HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd",
            "yyyy/MM/dd"
        )
        // Patterns are tried in list order and the first that parses wins; a failed parse throws
        // and falls through to the next pattern. Patterns with a literal 'Z' are read as UTC, and
        // the rest use the device's zone.
        for (p in patterns) {
            try {
                val fmt = SimpleDateFormat(p, Locale.getDefault())
                fmt.timeZone = if (p.endsWith("'Z'")) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()
                val d = fmt.parse(s)
                if (d != null) return Pair(d.time, true)
            } catch (e: Exception) {
            }
        }
        // Nothing matched, so the caller gets 0 with the flag false.
        return Pair(0L, false)
    }

    // 是否开启深度思考
    var enableThinking: Boolean = false

    /**
     * Outcome of fetchAgentEnable: loading, success with the bean, fail when the id is missing, or
     * error on an exception.
     */
    val agentEnableResult = MutableLiveData<ViewState<AiAgentEnableBean>>()
    /**
     * executeAsk and regenerateLastAnswer set this to loading, and to fail or error when they
     * cannot start or finish a stream.
     */
    val answerResult = MutableLiveData<ViewState<String>>()
    /**
     * Reports session creation by ensureSession and startNewSession; a success may carry an empty
     * AiSessionBean when the server returned no data.
     */
    val sessionResult = MutableLiveData<ViewState<AiSessionBean>>()

    /**
     * Session used for asking and regenerating; null makes ensureSession create one on the next
     * ask.
     */
    private var currentSession: AiSessionBean? = null
    // 用于取消流式请求
    private var sseJob: kotlinx.coroutines.Job? = null

    // 消息列表
    val messages = MutableLiveData<List<AiMessage>>(emptyList())
    /**
     * Id of the message currently being filled, either a new placeholder from executeAsk or the
     * reused last AI message during regeneration. When it is null, updateGeneratingStage and
     * removeGeneratingPlaceholder do nothing.
     */
    internal var currentGeneratingId: Long? = null
    /**
     * Text of the AI message being regenerated, written back if regeneration cannot start or
     * throws.
     */
    internal var backupLastAnswerText: String? = null

    // 会话上下文缓存，key=sessionId，value=消息上下文列表
    internal val sessionContextCache = mutableMapOf<String, MutableList<AiChatMessage>>()

    // 会话首次提问时间缓存
    private val sessionCreatedAt = mutableMapOf<String, Long>()
    // 历史会话分组列表（今天/昨天/7天内/...）
    val sessionHistoryItems = MutableLiveData<List<AiSessionHistoryItem>>(emptyList())

    // 消息唯一ID生成器（避免同毫秒内重复）
    private val messageIdSeq = AtomicLong(0)

    /**
     * Combines the clock with a counter: at 2000 ms with counter 1234 the id is 2000*1000 + 234 =
     * 2000234. Up to 1000 calls in the same millisecond therefore get distinct ids before the
     * counter part repeats.
     */
    private fun nextMessageId(): Long {
        return System.currentTimeMillis() * 1000 + (messageIdSeq.getAndIncrement() % 1000)
    }

    /**
     * 从服务器获取 AI Agent 启用配置
     * 获取 agentId 和深度思考能力信息
     */
    fun fetchAgentEnable() {
        // 如果已经获取过配置，直接返回成功
        if (currentAgentId != null) {
            // The config is already loaded, so this answers synchronously from memory with no
            // network call; because it sets value directly, the call must come from the main
            // thread.
            val enableBean = AiAgentEnableBean(null, null, thinkingSupported, currentAgentId!!)
            agentEnableResult.value = ViewState.onNetSuccess(data = enableBean)
            return
        }

        // The fetch runs on IO; loading is posted from there and the outcome is set on Main.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                agentEnableResult.postValue(ViewState.onNetLoading())
                val resp = repository.getAgentEnable()
                val result = resp.data as AiAgentEnableBean?

                if (result == null || result.id.isBlank()) {
                    withContext(Dispatchers.Main) {
                        agentEnableResult.value = ViewState.onNetFail(
                            errorInfo = BaseBean("0", "获取 Agent 配置失败")
                        )
                    }
                    return@launch
                }

                // 保存配置到内存
                currentAgentId = result.id
                thinkingSupported = result.thinking
                // The config is stored in memory before success is published, so observers
                // reacting to success already see currentAgentId and thinkingSupported set.
                withContext(Dispatchers.Main) {
                    agentEnableResult.value = ViewState.onNetSuccess(data = result)
                }
                LogUtils.d("AI Agent 启用配置成功: agentId=${result.id}, thinking=${result.thinking}")
            } catch (e: Exception) {
                // Any exception from the request becomes an error state, and the agent id stays
                // unset.
                LogUtils.e("获取 Agent 配置异常: ${e.message}")
                withContext(Dispatchers.Main) {
                    agentEnableResult.value = ViewState.onNetError(exception = NetException(e))
                }
            }
        }
    }

    /**
     * Appends by building a new list, so the LiveData emits a new instance instead of mutating the
     * old one; it sets value directly and so belongs on the main thread.
     */
    fun addUserQuestion(question: String) {
        val m = AiMessage(
            id = nextMessageId(),
            type = AiMessageType.USER,
            text = question
        )
        val list = messages.value ?: emptyList()
        messages.value = list + m
    }

    private fun addAiAnswer(answer: String) {
        val m = AiMessage(
            id = nextMessageId(),
            type = AiMessageType.AI,
            text = answer
        )
        val list = messages.value ?: emptyList()
        messages.value = list + m
    }

    /**
     * Adds an empty AI message flagged as thinking and records its id in currentGeneratingId,
     * which is how stage updates and removal find it later. The label falls back to
     * defaultThinkingLabel for the given state.
     */
    private fun addGeneratingPlaceholder(state: AiThinkingState, label: String? = null) {
        val m = AiMessage(
            id = nextMessageId(),
            type = AiMessageType.AI,
            text = "",
            isThinking = true,
            thinkingLabel = label ?: defaultThinkingLabel(state),
            thinkingState = state
        )
        val list = messages.value ?: emptyList()
        messages.value = list + m
        currentGeneratingId = m.id
    }

    /**
     * Removes only the message whose id matches currentGeneratingId and then clears the id; it
     * does nothing when no message is generating.
     */
    internal fun removeGeneratingPlaceholder() {
        val id = currentGeneratingId ?: return
        val list = messages.value ?: emptyList()
        messages.value = list.filterNot { it.id == id }
        currentGeneratingId = null
    }

    /**
     * 执行AI问答的核心方法（流式）
     * 该方法负责将用户问题发送到AI服务并接收响应，支持会话管理和上下文缓存
     *
     * 主要功能：
     * 1. 添加用户问题和AI思考占位符到消息列表
     * 2. 确保有可用的会话（创建或使用现有会话）
     * 3. 构建聊天请求（包含上下文历史）
     * 4. 通过SSE接收AI响应
     * 5. 更新上下文缓存和会话元数据
     *
     * 错误处理：
     * - 会话ID为空：返回业务错误
     * - 网络请求失败：由ensureSession和streamAnswer处理并返回错误信息
     *
     * @param question 用户输入的问题文本
     * @param thinkingState 思考状态（默认为GENERATING）
     * @param thinkingLabel 自定义思考标签（可选）
     */
    fun executeAsk(question: String, thinkingState: AiThinkingState = AiThinkingState.GENERATING, thinkingLabel: String? = null) {
        // Order matters here: the question is shown first, then the old stream is cancelled and
        // its placeholder removed, and only then does a new placeholder take over
        // currentGeneratingId. These steps set LiveData values directly, so executeAsk must be
        // called on the main thread.
        addUserQuestion(question)
        answerResult.value = ViewState.onNetLoading()
        sseJob?.cancel()
        removeGeneratingPlaceholder()
        addGeneratingPlaceholder(thinkingState, thinkingLabel)

        // The session lookup and the stream run on IO, and every UI change after this point
        // switches to Main.
        viewModelScope.launch(Dispatchers.IO) {
            val session = ensureSession()
            // ensureSession may report an empty body as success, so the placeholder is removed and
            // the answer is marked failed here.
            if (session == null) {
                withContext(Dispatchers.Main) {
                    removeGeneratingPlaceholder()
                    answerResult.value = ViewState.onNetFail(
                        errorInfo = BaseBean("0", "会话不存在")
                    )
                }
                return@launch
            }

            val id = session.id
            // A null or empty id is handled like a missing session: the placeholder is removed and
            // a fail is reported.
            if (id.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    removeGeneratingPlaceholder()
                    answerResult.value = ViewState.onNetFail(
                        errorInfo = BaseBean("0", "会话不存在")
                    )
                }
                return@launch
            }

            // The payload is built from a copy, so the cache does not yet hold the new question.
            // For example, a cache of [user A, assistant B] gives a payload of [user A, assistant
            // B, user C], and only then is user C appended to the cache.
            val ctxMessages = sessionContextCache.getOrPut(id) { mutableListOf() }
            val chatMessages = ctxMessages.toMutableList()
            chatMessages.add(AiChatMessage(role = "user", content = question))

            val payload = AiChatRequest(messages = chatMessages, sessionId = id, enableThinking = enableThinking)
            ctxMessages.add(AiChatMessage(role = "user", content = question))
            // The first question of a session in this instance records a timestamp and refreshes
            // the history list, so a new session shows up there only after it has been asked
            // something.
            if (sessionCreatedAt[id] == null) {
                sessionCreatedAt[id] = System.currentTimeMillis()
                refreshSessionHistory()
            }
            // 取消之前的流
            sseJob?.cancel()
            // This cancels any stream registered while ensureSession was suspended. It then starts
            // the stream as a child of this coroutine and keeps it in sseJob, so the next ask,
            // regeneration, switch, new session or onCleared can cancel it.
            sseJob = launch {
                try {
                    // The answer streams in through AskSseStream.
                    AskSseStream(payload, this@AiVModel, id).run()
                } catch (e: Exception) {
                    // Any exception from the stream removes the placeholder and reports an error.
                    withContext(Dispatchers.Main) {
                        removeGeneratingPlaceholder()
                        answerResult.value = ViewState.onNetError(exception = NetException(e))
                    }
                }
            }
        }
    }

    /**
     * Refills the last AI message in place instead of adding a new one: its text is saved in
     * backupLastAnswerText and its id becomes currentGeneratingId.
     */
    fun regenerateLastAnswer(thinkingState: AiThinkingState = AiThinkingState.GENERATING, thinkingLabel: String? = null) {
        val list = messages.value ?: emptyList()
        val lastAi = list.lastOrNull { it.type == AiMessageType.AI }
        // With no AI message yet there is nothing to regenerate, and all state is left untouched.
        if (lastAi == null) {
            answerResult.value = ViewState.onNetFail(
                errorInfo = BaseBean("0", "暂无可刷新回答")
            )
            return
        }
        backupLastAnswerText = lastAi.text
        currentGeneratingId = lastAi.id
        val label = thinkingLabel ?: defaultThinkingLabel(thinkingState)
        // Clears the text and reasoning and switches the message to thinking with the computed
        // label.
        messages.value = list.map {
            if (it.id == lastAi.id) it.copy(
                text = "",
                isThinking = true,
                thinkingLabel = label,
                thinkingState = thinkingState,
                reasoningText = null
            ) else it
        }
        answerResult.value = ViewState.onNetLoading()
        // Regeneration uses only the existing session and never creates one; without a session,
        // the message is restored from the backup and a fail is reported.
        val sessionId = currentSession?.id
        if (sessionId.isNullOrEmpty()) {
            // 恢复原消息
            val aiId = lastAi.id
            messages.value = (messages.value ?: emptyList()).map {
                if (it.id == aiId) it.copy(
                    text = backupLastAnswerText ?: it.text,
                    isThinking = false,
                    thinkingLabel = null,
                    thinkingState = null
                ) else it
            }
            backupLastAnswerText = null
            currentGeneratingId = null
            answerResult.value = ViewState.onNetFail(
                errorInfo = BaseBean("0", "会话不存在，无法刷新回答")
            )
            return
        }

        // 构建上下文请求
        val ctxMessages = sessionContextCache.getOrPut(sessionId) { mutableListOf() }
        // A trailing assistant entry is dropped so the server answers the last user turn again.
        // For example, [user A, assistant B, user C, assistant D] is sent as [user A, assistant B,
        // user C], while a cache that ends with a user entry is sent unchanged.
        val bodyMessages = if (ctxMessages.isNotEmpty() && ctxMessages.last().role == "assistant") {
            ctxMessages.dropLast(1)
        } else {
            ctxMessages.toList()
        }
        val payload = AiChatRequest(
            messages = bodyMessages,
            sessionId = sessionId,
            enableThinking = enableThinking
        )
        // 取消之前的流
        sseJob?.cancel()
        // Unlike in executeAsk, this stream is launched directly in viewModelScope, and the task
        // receives the cached context list itself, not a copy.
        sseJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // The new answer streams in through RegenerateLastAnswerTask.
                RegenerateLastAnswerTask(payload, this@AiVModel, ctxMessages).run()
            } catch (e: Exception) {
                // On failure, the message whose id is still currentGeneratingId gets its saved
                // text back and leaves the thinking state, and both regeneration fields are
                // cleared.
                withContext(Dispatchers.Main) {
                    val aiId = currentGeneratingId
                    messages.value = (messages.value ?: emptyList()).map {
                        if (it.id == aiId) it.copy(
                            text = backupLastAnswerText ?: it.text,
                            isThinking = false,
                            thinkingLabel = null,
                            thinkingState = null
                        ) else it
                    }
                    backupLastAnswerText = null
                    currentGeneratingId = null
                    answerResult.value = ViewState.onNetError(exception = NetException(e))
                }
            }
        }
    }

    /**
     * Changes only the stage and label of the message being generated; when no label is given, the
     * label follows the new state. It does nothing when nothing is generating.
     */
    fun updateGeneratingStage(newState: AiThinkingState, labelOverride: String? = null) {
        val id = currentGeneratingId ?: return
        val list = messages.value ?: emptyList()
        messages.value = list.map {
            if (it.id == id) it.copy(
                thinkingState = newState,
                thinkingLabel = labelOverride ?: defaultThinkingLabel(newState)
            ) else it
        }
    }

    /**
     * States without a case here, such as GENERATING, get the generic generating label.
     */
    private fun defaultThinkingLabel(state: AiThinkingState): String {
        return when (state) {
            AiThinkingState.DEEP_THINKING -> "深度思考中"
            AiThinkingState.RETRIEVING -> "检索资料中"
            AiThinkingState.REASONING -> "推理中..."
            AiThinkingState.WRITING -> "撰写答案中"
            AiThinkingState.FINALIZING -> "整理要点..."
            else -> "生成中..."
        }
    }

    // 统一确保会话可用并返回会话对象
    private suspend fun ensureSession(): AiSessionBean? {
        // 如果已有会话，直接返回
        currentSession?.let { return it }

        // 创建一个新的会话
        sessionResult.postValue(ViewState.onNetLoading())
        // Called from IO coroutines, so states are posted. A cached session returns at once with
        // no state change; otherwise each call asks the server for a new session.
        return try {
            // 统一使用共享的 Agent ID
            val agentId = currentAgentId
            // No session can be created without the agent id from fetchAgentEnable, so fail is
            // posted and null returned.
            if (agentId == null) {
                LogUtils.e("创建会话失败：agentId 为空")
                sessionResult.postValue(
                    ViewState.onNetFail(
                        errorInfo = BaseBean("0", "获取 Agent 配置失败，请重新进入")
                    )
                )
                return null
            }

            // The session is created with an empty body. When the server returns no data,
            // currentSession stays null and success is posted with an empty bean, leaving
            // executeAsk to reject the null return.
            val body = hashMapOf<String, String>()
            val resp = repository.createSession(agentId, body)
            val created = resp.data
            currentSession = created
            sessionResult.postValue(ViewState.onNetSuccess(data = created ?: AiSessionBean("", "", null)))
            // 初始化上下文缓存
            try {
                if (!created?.id.isNullOrBlank()) {
                    // 不在创建会话时生成标题，等待第一条消息
                }
            } catch (e: Exception) {
                LogUtils.e("初始化会话缓存失败: ${e.message}")
            }
            created
        } catch (e: Exception) {
            // Network exceptions become an error state and a null return, which executeAsk turns
            // into its missing-session failure.
            sessionResult.postValue(ViewState.onNetError(exception = NetException(e)))
            null
        }
    }

    /**
     * Clears only the visible list; the session, its context cache and any running stream stay as
     * they are.
     */
    fun clearMessages() {
        messages.value = emptyList()
    }

    /**
     * Runs entirely on IO, so states are posted, and the visible messages are left unchanged.
     */
    fun startNewSession() {
        // VM 层面清空数据
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // 取消旧的流式请求，避免继续往已清空的会话写消息造成混乱
                sseJob?.cancel()
                sseJob = null
                // currentGeneratingId is cleared as well, so a later stage update cannot touch a
                // message from the old session.
                currentGeneratingId = null

                // 1) 重置当前会话，强制下一次 ensureSession() 创建新会话
                currentSession = null

                // 2) 通知 UI 进入“创建新会话中”的加载状态
                sessionResult.postValue(ViewState.onNetLoading())

                // This has the same agent-id precondition as ensureSession; because currentSession
                // is already null, a failure here leaves the next ask to retry creation.
                val agentId = currentAgentId
                if (agentId == null) {
                    LogUtils.e("创建新会话失败：agentId 为空")
                    sessionResult.postValue(
                        ViewState.onNetFail(errorInfo = BaseBean("0", "获取 Agent 配置失败，请重新进入"))
                    )
                    return@launch
                }

                // 3) 调用接口创建新会话
                val body = hashMapOf<String, String>()
                // A null body leaves currentSession null, so the next ask goes through
                // ensureSession again, while success is still posted with an empty bean.
                val created = repository.createSession(agentId, body).data
                currentSession = created

                // 4) 初始化新会话上下文缓存（不影响旧会话缓存）
                try {
                    val newId = created?.id
                    if (!newId.isNullOrBlank()) {
                        // 不在创建会话时生成标题，等待第一条消息
                    }
                } catch (e: Exception) {
                    LogUtils.e("初始化上下文缓存失败: ${e.message}")
                }

                // 5) 通知 UI 创建成功
                sessionResult.postValue(ViewState.onNetSuccess(data = created ?: AiSessionBean("", "", null)))
                // 新会话不影响历史列表，真正入历史会在第一次提问时写入
            } catch (e: Exception) {
                // Any failure, including the request itself, becomes an error state and leaves
                // currentSession null.
                sessionResult.postValue(ViewState.onNetError(exception = NetException(e)))
            }
        }
    }

    // 刷新历史会话 + 分组
    fun refreshSessionHistory() {
        // Runs on IO and always ends by setting sessionHistoryItems on Main, to an empty list when
        // the agent id is missing or any exception occurs.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val agentId = currentAgentId
                if (agentId == null) {
                    LogUtils.e("刷新历史会话失败：agentId 为空")
                    withContext(Dispatchers.Main) {
                        sessionHistoryItems.value = emptyList()
                    }
                    return@launch
                }
                // The server list is used in the order received; the only ordering comes from the
                // per-group sort below.
                val sessions = repository.getSessionHistory(agentId).data as List<AiSessionBean>? ?: emptyList()
                val sorted = sessions
                val result = mutableListOf<AiSessionHistoryItem>()

                val now = System.currentTimeMillis()
                // Boundaries count back from local midnight. With midnight at T, today is ts >= T,
                // yesterday is [T-1 day, T), seven days is [T-7 days, T-1 day) and thirty days is
                // [T-30 days, T-7 days).
                val cal = Calendar.getInstance().apply {
                    timeInMillis = now
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                val startToday = cal.timeInMillis
                val startYesterday = startToday - 24 * 60 * 60_000L
                val start7Days = startToday - 7 * 24 * 60 * 60_000L
                val start30Days = startToday - 30 * 24 * 60 * 60_000L

                // Keys must match the bucket names chosen below and passed to appendGroup, because
                // groups[bucket]?.add skips any name that is not present.
                val groups = mutableMapOf(
                    "今天" to mutableListOf<AiSessionHistoryItem>(),
                    "昨天" to mutableListOf(),
                    "7天内" to mutableListOf(),
                    "30天内" to mutableListOf(),
                )

                for (session in sorted) {
                    val (ts, parsed) = parseAddTimeToMillis(session.addTime)
                    // A time that cannot be parsed puts the session in the thirty-day group with
                    // sortTs 0, so it sorts after every dated session there. Sessions older than
                    // thirty days get no bucket and are left out.
                    val bucket = when {
                        !parsed -> "30天内"
                        ts >= startToday -> "今天"
                        ts < startToday && ts >= startYesterday -> "昨天"
                        ts < startYesterday && ts >= start7Days -> "7天内"
                        ts < start7Days && ts >= start30Days -> "30天内"
                        else -> null
                    }
                    // Sessions with a blank id are skipped, and a null or blank title is shown as
                    // the default unnamed title.
                    if (bucket != null && !session.id.isNullOrBlank()) {
                        val item = AiSessionHistoryItem(
                            type = AiSessionHistoryItemType.SESSION,
                            title = session.title?.ifBlank { "未命名会话" } ?: "未命名会话",
                            sessionId = session.id,
                            sortTs = ts
                        )
                        groups[bucket]?.add(item)
                    }
                }

                // 组内按照时间倒序排序，确保在有时间数据时总是最新的在最前
                for (list in groups.values) {
                    // Sorts each group newest first by sortTs.
                    if (list.size > 1) list.sortWith { a, b -> b.sortTs.compareTo(a.sortTs) }
                }

                // Adds a header item followed by the group's sessions, or nothing for an empty
                // group, so the output order is fixed by the calls below rather than by the map.
                // The header's sortTs plays no part in ordering.
                fun appendGroup(title: String) {
                    val list = groups[title] ?: emptyList()
                    if (list.isNotEmpty()) {
                        result += AiSessionHistoryItem(
                            type = AiSessionHistoryItemType.HEADER,
                            title = title,
                            sessionId = null,
                            sortTs = System.currentTimeMillis()
                        )
                        result += list
                    }
                }

                appendGroup("今天")
                appendGroup("昨天")
                appendGroup("7天内")
                appendGroup("30天内")

                withContext(Dispatchers.Main) {
                    sessionHistoryItems.value = result
                }
            } catch (e: Exception) {
                LogUtils.e("刷新历史会话失败: ${e.message}")
                withContext(Dispatchers.Main) {
                    sessionHistoryItems.value = emptyList()
                }
            }
        }
    }

    /**
     * Returns true only when at least one SESSION row exists; header rows are ignored, and before
     * the first refresh the list is empty, so the answer is false.
     */
    fun hasAnySessionHistory(): Boolean {
        val items = sessionHistoryItems.value ?: emptyList()
        return items.any { it.type == AiSessionHistoryItemType.SESSION }
    }

    /**
     * Runs on Main and fetches on IO, so the UI list can be set directly. The stream is cancelled
     * first so it cannot write into the newly loaded conversation.
     */
    fun switchToSession(sessionId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // 取消当前流
                sseJob?.cancel()
                sseJob = null
                currentGeneratingId = null

                // 切换当前会话
                val title = sessionHistoryItems.value?.firstOrNull { it.sessionId == sessionId }?.title ?: ""
                // The session is rebuilt locally: the title comes from the current history rows
                // (empty if not found), and addTime is set only if a question was asked in it
                // during this instance, stored as a millisecond string.
                currentSession = AiSessionBean(id = sessionId, title = title, addTime = sessionCreatedAt[sessionId]?.toString())

                // 先尝试从服务端拉取会话详情（异步）
                val resp = withContext(Dispatchers.IO) {
                    repository.getSessionMessages(sessionId)
                }
                val remoteMsgs = resp.data as List<AiSessionMessageDto>?

                if (!remoteMsgs.isNullOrEmpty()) {
                    // 转换为 UI 消息并渲染，同时更新本地上下文缓存
                    val uiList = remoteMsgs.mapIndexed { idx, r ->
                        AiMessage(
                            id = System.currentTimeMillis() + idx,
                            type = if (r.role == "user") AiMessageType.USER else AiMessageType.AI,
                            text = r.content ?: "",
                            isThinking = false,
                            reasoningText = r.reasoningContent
                        )
                    }
                    // Server messages replace both the visible list and the cached context, so the
                    // next ask sends them as history. Ids are the current time plus the index, a
                    // null role is stored as assistant, and any role other than user is shown as
                    // an AI message.
                    messages.value = uiList
                    val ctx = sessionContextCache.getOrPut(sessionId) { mutableListOf() }
                    ctx.clear()
                    remoteMsgs.forEach { r -> ctx.add(AiChatMessage(role = r.role ?: "assistant", content = r.content ?: "")) }
                } else {
                    // 服务端无数据，尝试本地缓存
                    try {
                        // With no server messages, the local store is read for the current user,
                        // and blank reasoning is shown as none; this path does not update the
                        // context cache.
                        val userId = SPUtils.getUserID()
                        val cachedMsgs = localRepository.getMessages(sessionId, userId)

                        if (cachedMsgs.isNotEmpty()) {
                            val uiList = cachedMsgs.mapIndexed { idx, c ->
                                AiMessage(
                                    id = System.currentTimeMillis() + idx,
                                    type = if (c.role == "user") AiMessageType.USER else AiMessageType.AI,
                                    text = c.content,
                                    isThinking = false,
                                    reasoningText = if (c.reasoning.isNullOrBlank()) null else c.reasoning
                                )
                            }
                            messages.value = uiList
                        } else {
                            // 回退到内存上下文缓存
                            val ctx = sessionContextCache[sessionId] ?: emptyList()
                            // As a last resort, the view is rebuilt from the in-memory context,
                            // which carries no reasoning text; an unknown session gives an empty
                            // list.
                            messages.value = ctx.map {
                                AiMessage(
                                    id = nextMessageId(),
                                    type = if (it.role == "user") AiMessageType.USER else AiMessageType.AI,
                                    text = it.content ?: ""
                                )
                            }
                        }
                    } catch (ce: Exception) {
                        // A failure while reading the local store falls back to the same in-memory
                        // rebuild.
                        val ctx = sessionContextCache[sessionId] ?: emptyList()
                        messages.value = ctx.map {
                            AiMessage(
                                id = nextMessageId(),
                                type = if (it.role == "user") AiMessageType.USER else AiMessageType.AI,
                                text = it.content ?: ""
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // A failed server request or conversion also falls back to the in-memory context,
                // with currentSession already switched.
                LogUtils.e("切换历史会话失败: ${e.message}")
                // fallback：直接用内存
                val ctx = sessionContextCache[sessionId] ?: emptyList()
                messages.value = ctx.map {
                    AiMessage(
                        id = nextMessageId(),
                        type = if (it.role == "user") AiMessageType.USER else AiMessageType.AI,
                        text = it.content ?: ""
                    )
                }
            }
        }

    }

    /**
     * Delegates to refreshSessionHistory, so the list comes from the server and not from a local
     * store.
     */
    fun loadHistoryFromCache() {
        // 使用服务器历史代替本地
        refreshSessionHistory()
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled along with the ViewModel; the stream is also cancelled and
        // released here explicitly.
        sseJob?.cancel()
        sseJob = null
    }

}
