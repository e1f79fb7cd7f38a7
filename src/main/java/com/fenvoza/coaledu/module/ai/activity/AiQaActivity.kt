/*
 * Drives an AI question-and-answer chat screen: typed questions go to the view model, and the
 * message list it publishes is shown in a RecyclerView behind a disclaimer header joined through a
 * ConcatAdapter. While an AI answer is generating, a coroutine on the main thread reveals its text
 * a few characters per tick by writing a growing prefix into a copy of the cached list and handing
 * that to the adapter. An adapter data observer, a scroll listener and a layout-change listener
 * keep the last item pinned to the bottom during this replay. The fields renderMessageId,
 * renderTargetText, renderDisplayedText, latestListCache and followBottomAlwaysDuringStreaming are
 * shared by the messages observer, the render loop and the scroll helpers. The agent-configuration
 * result decides whether the deep-thinking toggle is shown, and only a successful result starts a
 * session and loads cached history; a sliding side panel lists past sessions.
 */
package com.fenvoza.coaledu.module.ai.activity

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityAiQaBinding
import com.fenvoza.coaledu.databinding.IncludeWhiteHeadBinding
import com.fenvoza.coaledu.module.ai.adapter.AiConversationAdapter
import com.fenvoza.coaledu.module.ai.adapter.AiSessionHistoryAdapter
import com.fenvoza.coaledu.module.ai.adapter.AiTopDisclaimerAdapter
import com.fenvoza.coaledu.viewmodel.AiVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.hideEmptyData
import com.fenvoza.module.ext.showEmptyData
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import io.noties.markwon.Markwon
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 功能：人工智能问答页，支持AI回答的流式展示和深度思考模式切换
 */
class AiQaActivity : BaseVMActivity<AiVModel>() {
    private val layoutId: Int = R.layout.activity_ai_qa
    private lateinit var binding: ActivityAiQaBinding
    private lateinit var includeWhiteHeadBinding: IncludeWhiteHeadBinding
    private lateinit var adapter: AiConversationAdapter
    private lateinit var topDisclaimerAdapter: AiTopDisclaimerAdapter
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var historyAdapter: AiSessionHistoryAdapter
    private lateinit var conversationLayoutManager: LinearLayoutManager
    /**
     * Set true when a question is sent, when the newest message is a USER message, or when the
     * user scrolls within two rows of the end; maybeScrollToBottomIfOverflow does nothing while it
     * is false.
     */
    private var autoStickBottom: Boolean = false
    /**
     * Stays 0 until the runnable posted on bottomBar sets it to 20 dp;
     * maybeScrollToBottomIfOverflow subtracts it from the visible extent.
     */
    private var conversationBottomInsetPx: Int = 0
    /**
     * Written by the answerResult observer: true on Loading, false on Success, Fail or Error.
     */
    private var isStreaming: Boolean = false
    /**
     * While true, every insert or change in the conversation adapter and every growth of the
     * scroll range forces a precise bottom scroll, bypassing the overflow check; it is cleared
     * when an answer ends or the render loop is stopped.
     */
    private var followBottomAlwaysDuringStreaming: Boolean = false
    /**
     * High-water mark of the vertical scroll range, so the layout listener scrolls only when
     * content grows, not when it shrinks or stays the same.
     */
    private var lastScrollRange: Int = 0

    /**
     * MainScope runs on the main dispatcher, so the render loop may touch views and the adapter
     * directly; it is cancelled in onDestroy.
     */
    private val activityScope = MainScope()
    /**
     * Non-null while a render loop runs; the messages observer starts a new loop only when this is
     * null.
     */
    private var renderJob: kotlinx.coroutines.Job? = null
    /**
     * Id of the AI message being replayed; a different id in a new list marks a new answer round.
     */
    private var renderMessageId: Long? = null
    /**
     * All answer text received so far; the loop reveals characters up to this length.
     */
    private var renderTargetText: String = ""
    /**
     * Prefix of the target already on screen; an empty value tells the observer that nothing of
     * the current answer has been shown yet.
     */
    private var renderDisplayedText: String = ""
    /**
     * Last list received from the messages LiveData; each tick the loop reads the answer's
     * reasoning and finished flag from it and rebuilds the displayed list from it.
     */
    private var latestListCache: List<com.fenvoza.coaledu.module.ai.model.AiMessage> = emptyList()
    /**
     * Together with 40 characters per second this gives 40 * 100 / 1000 = 4 characters per tick.
     */
    private val renderTickMs: Long = 100L

    // 受控渲染的输出速率（字符/秒）
    private var renderCharsPerSec: Int = 40

    override fun getLayoutId(): Int = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates the layout itself and sets it as the content view; every later binding access here
     * depends on this running first.
     */
    override fun initView() {
        binding = ActivityAiQaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        includeWhiteHeadBinding = binding.includeWhiteHead
        includeWhiteHeadBinding.root.setBackgroundColor(Color.TRANSPARENT)
        binding.statusBar.setBackgroundColor(Color.TRANSPARENT)
        // Transparent status bar with dark icons, using binding.statusBar as the spacer that sits
        // under it.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
        includeWhiteHeadBinding.tvHeadTitle.text = "AI问答"
        includeWhiteHeadBinding.llRightShare.visibility = android.view.View.VISIBLE
        includeWhiteHeadBinding.ivRight.setImageResource(R.drawable.ic_ai_history)

        // 初始化 对话列表（页面打开即可用，与深度思考无关）
        adapter = AiConversationAdapter(Markwon.create(this)).apply {
            // Copy goes to the clipboard, refresh regenerates the last answer in the current
            // thinking mode, and share only shows a toast.
            actionListener = (object : AiConversationAdapter.OnAnswerActionListener {
                override fun onCopy(text: String) { executeCopy(text) }
                override fun onRefresh() {
                    // 使用上一次提问内容重新生成回答
                    if (lastQuestion.isNotBlank()) {
                        val state = if (mViewModel.enableThinking) com.fenvoza.coaledu.module.ai.model.AiThinkingState.DEEP_THINKING else com.fenvoza.coaledu.module.ai.model.AiThinkingState.GENERATING
                        mViewModel.regenerateLastAnswer(state)
                    } else {
                        toast("暂无可刷新问题")
                    }
                }
                override fun onShare(text: String) { toast("分享占位") }
            })
        }
        // Keeps the adapter's thinking flag equal to the view model's; setDeepThinkLoading
        // re-syncs it on every later change.
        adapter.enableThinking = mViewModel.enableThinking
        topDisclaimerAdapter = AiTopDisclaimerAdapter()
        // Disclaimer rows come first and conversation rows after them, so the last ConcatAdapter
        // position is the last conversation message. For example, with one disclaimer row and
        // three messages the count is 4 and the last index is 3.
        concatAdapter = ConcatAdapter(topDisclaimerAdapter, adapter)
        // 使用普通线性布局，顶部显示
        conversationLayoutManager = LinearLayoutManager(this)
        binding.rvConversation.layoutManager = conversationLayoutManager
        binding.rvConversation.adapter = concatAdapter
        binding.rvConversation.isNestedScrollingEnabled = true
        binding.rvConversation.setHasFixedSize(false)
        binding.rvConversation.overScrollMode = android.view.View.OVER_SCROLL_IF_CONTENT_SCROLLS
        // 关闭动画，避免插入动画引起的高度抖动
        try {
            // 恢复为自然顶部堆叠，避免从底部开始
            conversationLayoutManager.stackFromEnd = false
            // Every render tick replaces the whole list, so item animations are disabled.
            // stackFromEnd is kept false so the list stays top-anchored; setStickyBottom sets the
            // same value again.
            binding.rvConversation.itemAnimator = null
        } catch (_: Exception) {}
        // 保持自然顺序（首项在上），数据追加时滚动到底
        try {
            conversationLayoutManager.reverseLayout = false
        } catch (_: Exception) {}
        try {
            // Registered on the conversation adapter, not the ConcatAdapter, so only conversation
            // rows trigger it; removals and whole-data-set changes do not reach these two
            // callbacks.
            adapter.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (followBottomAlwaysDuringStreaming) {
                        scrollToBottomPrecise()
                    } else {
                        maybeScrollToBottomIfOverflow()
                    }
                }
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    if (followBottomAlwaysDuringStreaming) {
                        scrollToBottomPrecise()
                    } else {
                        maybeScrollToBottomIfOverflow()
                    }
                }
            })
        } catch (_: Exception) {}
        // 用户滚动到接近底部时恢复自动跟随
        binding.rvConversation.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                // total counts disclaimer rows too. The check uses the last partly visible
                // position: with total 10, seeing position 8 or 9 re-enables following. Scrolling
                // away never turns following off here.
                val total = (binding.rvConversation.adapter as? androidx.recyclerview.widget.ConcatAdapter)?.itemCount ?: adapter.itemCount
                val lastCompletelyVisible = conversationLayoutManager.findLastVisibleItemPosition()
                val nearBottom = total > 0 && lastCompletelyVisible >= total - 2
                if (nearBottom) {
                    autoStickBottom = true
                }
            }
        })

        // Picking a session switches the view model to it and then slides the panel out.
        historyAdapter = AiSessionHistoryAdapter { sessionId ->
            mViewModel.switchToSession(sessionId)
            hideHistoryPanel()
        }
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = historyAdapter

        // The config result arrives in createObserver, which is the only place a session is
        // started and cached history is loaded at startup.
        mViewModel.fetchAgentEnable()

        // 延迟设置底部内边距，确保 bottomBar 已完成布局
        binding.bottomBar.post {
            // Runs after bottomBar has been laid out. clipToPadding false lets rows draw into the
            // 20 dp bottom padding, so the last row can scroll up clear of the inset.
            conversationBottomInsetPx = dpToPx(20)
            val padLeft = binding.rvConversation.paddingLeft
            val padTop = binding.rvConversation.paddingTop
            val padRight = binding.rvConversation.paddingRight
            binding.rvConversation.setPadding(padLeft, padTop, padRight, conversationBottomInsetPx)
            binding.rvConversation.clipToPadding = false
        }
        // 追跟底：在流式阶段，当 RecyclerView 内容高度增长时自动滚到底
        binding.rvConversation.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (!followBottomAlwaysDuringStreaming) return@addOnLayoutChangeListener
            val currentRange = binding.rvConversation.computeVerticalScrollRange()
            if (currentRange > lastScrollRange) {
                lastScrollRange = currentRange
                binding.rvConversation.post { scrollToBottomPrecise() }
            }
        }
        initClicks()
    }

    private fun initClicks() {
        includeWhiteHeadBinding.llLeftBack.click { finish() }
        // Creates a session first when none exists, then refreshes the history list before sliding
        // the panel in.
        includeWhiteHeadBinding.llRightShare.click {
            // 若历史为空，则默认新建一条会话
            if (!mViewModel.hasAnySessionHistory()) {
                mViewModel.startNewSession()
            }
            mViewModel.refreshSessionHistory()
            showHistoryPanel()
        }
        binding.viewHistoryMask.click { hideHistoryPanel() }

        // Flipping the flag alone would leave the button look and the adapter unchanged;
        // setDeepThinkLoading writes the same value back and pushes it to the adapter.
        binding.btnDeepThink.click {
            // 切换深度思考状态
            mViewModel.enableThinking = !mViewModel.enableThinking
            // 更新UI
            setDeepThinkLoading(mViewModel.enableThinking)
            
        }

        // Clearing lastQuestion disables refresh; if the cleared list is emitted, the observer's
        // empty branch also stops the render loop. Deep thinking is switched off before the new
        // session starts.
        binding.btnNewQuestion.click {
            // 清空当前对话内容并开始新会话
            lastQuestion = ""
            mViewModel.clearMessages()
            binding.etQuestion.setText("")
            setDeepThinkLoading(false)
            mViewModel.startNewSession()
        }

        binding.btnSend.click { sendQuestionFromInput() }

        // 键盘“发送”按钮触发提问
        binding.etQuestion.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
                sendQuestionFromInput()
                true
            } else {
                false
            }
        }

        // 部分机型用回车提交，额外兜底：键盘事件回车时也发送
        binding.etQuestion.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                sendQuestionFromInput()
                true
            } else {
                false
            }
        }
    }

    override fun createObserver() {
        // 监听 Agent 启用状态变化
        mViewModel.agentEnableResult.observe(this) { state ->
            when (state) {
                is ViewState.Loading -> {
                    LogUtils.d("AI Agent 配置加载中...")
                }
                is ViewState.Success -> {
                    // A Success without data is treated like a failure: a toast is shown and no
                    // session is started.
                    val data = state.data
                    if (data != null) {
                        // 根据接口返回更新深度思考按钮的可见性
                        LogUtils.d("AI Agent 配置成功: thinking=${data.thinking}")
                        
                        if (data.thinking) {
                            binding.btnDeepThink.visibility = android.view.View.VISIBLE
                        } else {
                            binding.btnDeepThink.visibility = android.view.View.GONE
                            // 若禁用深度思考，则重置状态为普通模式
                            mViewModel.enableThinking = false
                            setDeepThinkLoading(false)
                        }
                        // The session is started and the cache loaded only here, after the
                        // toggle's visibility and the thinking mode are settled.
                        mViewModel.startNewSession()
                        mViewModel.loadHistoryFromCache()
                    } else {
                        toast("获取 AI 配置失败")
                    }
                }
                is ViewState.Fail -> {
                    // Fail and Error hide the toggle but leave enableThinking as it was.
                    toast("获取 AI 配置失败：${state.data.message}")
                    // 失败时隐藏按钮（默认不展示）
                    binding.btnDeepThink.visibility = android.view.View.GONE
                }
                is ViewState.Error -> {
                    toast("网络异常：${state.error.message}")
                    // 错误时隐藏按钮
                    binding.btnDeepThink.visibility = android.view.View.GONE
                }
            }
        }

        // 渲染消息列表
        mViewModel.messages.observe(this) { list ->
            latestListCache = list ?: emptyList() // 缓存最新消息列表，供渲染协程使用

            // Empty list: show the welcome view and stop any replay. Otherwise the observer picks
            // one of three paths: no AI message, a new AI message id, or more content for the id
            // already being rendered.
            if (list.isNullOrEmpty()) {
                binding.llWelcome.visibility = android.view.View.VISIBLE
                binding.tvTopDisclaimer.visibility = android.view.View.GONE
                binding.rvConversation.visibility = android.view.View.GONE
                topDisclaimerAdapter.setVisible(false)
                stopControlledRender() // 清空时停止渲染协程
                return@observe
            }

            binding.llWelcome.visibility = android.view.View.GONE
            binding.tvTopDisclaimer.visibility = android.view.View.GONE
            binding.rvConversation.visibility = android.view.View.VISIBLE
            topDisclaimerAdapter.setVisible(true)

            // 若最后一条为 USER，新问题开启：允许滚动跟随
            val lastMsg = list.lastOrNull()
            // A trailing USER message means a question was just sent, so following is switched
            // back on even if the user had scrolled up.
            if (lastMsg != null && lastMsg.type == com.fenvoza.coaledu.module.ai.model.AiMessageType.USER) {
                autoStickBottom = true
                scrollToBottomPrecise()
            }

            // 查找最后一条AI消息
            val aiMsg = list.lastOrNull { it.type == com.fenvoza.coaledu.module.ai.model.AiMessageType.AI }
            // For example, only the user's question so far: show the list as it is, with no
            // replay.
            if (aiMsg == null) {
                // 无AI消息，全量替换，停止渲染协程
                stopControlledRender()
                adapter.replaceAll(list)
                return@observe
            }

            // AI消息id
            val msgId = aiMsg.id
            // AI消息内容或深度思考内容有可渲染内容
            val hasText = aiMsg.text.isNotBlank() || (aiMsg.reasoning?.isNotBlank() == true)
            val isNewMsgId = renderMessageId != msgId // renderMessageId 是当前渲染的 AI 消息的 id，用于判断是否有新消息需要渲染
            val isLastMsgHasContent = renderDisplayedText.isEmpty() // renderDisplayedText 是当前已渲染的文本，用于判断是否已经开始渲染
            // These three flags are read before the branches below change any render state.
            val needStartRenderJob = renderJob == null // renderJob 是当前正在执行的渲染协程，用于控制渲染的启动和停止

            // New answer id. With no content yet, only the list is shown. A finished answer, for
            // example one reopened from history, is shown whole at once. A generating answer
            // switches on following and starts the loop.
            if (isNewMsgId) {
                // 过渡新一轮消息，停止之前的渲染协程，重置渲染状态
                stopControlledRender()
                // 记录当前渲染的AI消息id
                renderMessageId = msgId
                // 重置渲染状态
                renderDisplayedText = ""
                // 记录目标文本
                renderTargetText = aiMsg.text
                // Shows the list as received; for a generating answer the loop replaces the answer
                // text with its revealed prefix from the first tick on.
                adapter.replaceAll(list)

                // 新消息暂无可渲染内容时，仅滚动到底
                if (!hasText) {
                    scrollToBottomPrecise()
                    return@observe
                }
                // 已完成的回答直接整体展示，不再逐字回放
                if (!aiMsg.isGenerating) {
                    // Marks the whole text as shown, so later emissions for this id find nothing
                    // left to reveal.
                    renderDisplayedText = aiMsg.text
                    scrollToBottomPrecise()
                    return@observe
                }

                // 变更为持续跟随，以及首次内容出现时保证滚动到底
                setStickyBottom(true)
                followBottomAlwaysDuringStreaming = true
                // 记录初始滚动范围，以便在内容增长时自动滚到底
                lastScrollRange = binding.rvConversation.computeVerticalScrollRange()
                // 立即滚到底，确保尺寸已定
                scrollToBottomPrecise()
                // 开始渲染
                startControlledRender()
                return@observe
            }

            // 消息仍在生成：同步目标文本；首次有文字时才启动渲染协程，避免启动后渲染0字
            renderTargetText = aiMsg.text
            // Same id as before. renderTargetText was just updated and a running loop reads it on
            // its next tick. replaceAll is called here only when there is nothing to render, so a
            // running loop's prefix is not overwritten by the full text.
            if (!hasText) {
                adapter.replaceAll(list)
                scrollToBottomPrecise()
                return@observe
            }
            // First content for this id, because nothing has been shown yet: switch to following
            // before the loop starts.
            if (isLastMsgHasContent) {
                // 保证开始渲染时已在底部，防止突发滚动
                setStickyBottom(true)
                followBottomAlwaysDuringStreaming = true
                // 记录初始滚动范围，以便在内容增长时自动滚到底
                lastScrollRange = binding.rvConversation.computeVerticalScrollRange()
                // 立即滚到底，确保尺寸已定
                scrollToBottomPrecise()
            }
            // 仅在没有渲染协程时启动，避免每次 observer 都重复启动
            if (needStartRenderJob) {
                // 开始渲染
                startControlledRender()
            }
            return@observe
        }

        // 监听问答结果状态
        mViewModel.answerResult.observe(this) { state ->
            when (state) {
                is ViewState.Loading -> { isStreaming = true }
                is ViewState.Success -> {
                    // The answer has ended: following stops, one scroll runs now and another after
                    // the next layout. A running loop keeps going until its text has caught up,
                    // and each tick still scrolls.
                    isStreaming = false
                    // 结束后：不再追跟流式更新，完成一次精准底部对齐
                    scrollToBottomPrecise()
                    setStickyBottom(false)
                    followBottomAlwaysDuringStreaming = false
                    // 等下一次布局完成后再做一次精准对齐
                    binding.rvConversation.post {
                        // A one-shot listener: it removes itself on the first layout, so the extra
                        // alignment happens once.
                        binding.rvConversation.addOnLayoutChangeListener(object : android.view.View.OnLayoutChangeListener {
                            override fun onLayoutChange(v: android.view.View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                binding.rvConversation.removeOnLayoutChangeListener(this)
                                scrollToBottomPrecise()
                            }
                        })
                    }
                }
                is ViewState.Fail -> { 
                    // Only the following flags are reset here; a running loop stops by its own end
                    // check or through stopControlledRender.
                    isStreaming = false
                    setStickyBottom(false)
                    followBottomAlwaysDuringStreaming = false
                    toast("请求失败：${state.data.message}") }
                is ViewState.Error -> { 
                    isStreaming = false
                    setStickyBottom(false)
                    followBottomAlwaysDuringStreaming = false
                    toast("网络异常：${state.error.message}") }
            }
        }

        // 监听历史会话列表加载
        mViewModel.sessionHistoryItems.observe(this) { items ->
            if (items.isNullOrEmpty()) {
                // No history shows the empty placeholder in place of the list.
                binding.rvHistory.visibility = android.view.View.GONE
                binding.llHistoryEmptyData.llEmptyData.showEmptyData("暂无历史会话")
            } else {
                binding.llHistoryEmptyData.llEmptyData.hideEmptyData()
                binding.rvHistory.visibility = android.view.View.VISIBLE
                historyAdapter.submitList(items)
            }
        }
    }

    // 记录最后一次提问，便于在刷新时重新生成回答
    private var lastQuestion: String = ""

    /**
     * Sets the mode rather than only the look: selected state, icon and text colour follow the
     * argument, and so do the view model flag and the adapter. Missing icon or text views are
     * skipped through the null-safe calls.
     */
    private fun setDeepThinkLoading(loading: Boolean) {
        binding.btnDeepThink.isSelected = loading
        val iv = binding.llDeepThinkContent.findViewById<android.widget.ImageView>(R.id.ivDeepThinkIcon)
        iv?.setImageResource(if (loading) R.drawable.ic_ai_deep else R.drawable.ic_ai_deep_default)
        val tv = binding.llDeepThinkContent.findViewById<android.widget.TextView>(R.id.ivDeepThinkText)
        tv?.setTextColor(ContextCompat.getColor(this, if (loading) R.color.color_4162E9 else R.color.black))
        if (loading) {
            mViewModel.enableThinking = true
        } else {
            mViewModel.enableThinking = false
        }
        // 同步到 Adapter
        adapter.enableThinking = mViewModel.enableThinking
    }

    // 发送防抖，避免 IME 回调或点击事件短时间重复触发
    private var lastSendAt = 0L

    // 统一的问题发送入口：兼容键盘回车与“发送/完成”按钮
    private fun sendQuestionFromInput() {
        // Debounce: after a send at 1000 ms, a call at 1300 ms is dropped (300 < 400) and one at
        // 1450 ms goes through. The time is recorded before the blank check, so an empty attempt
        // also opens the 400 ms window.
        val now = System.currentTimeMillis()
        if (now - lastSendAt < MIN_SEND_INTERVAL_MS) return
        lastSendAt = now

        // Surrounding whitespace is trimmed, so input of only spaces gets the prompt toast.
        val question = (binding.etQuestion.text?.toString() ?: "").trim()
        if (question.isBlank()) { toast("请输入问题"); return }

        lastQuestion = question
        val thinking = if (mViewModel.enableThinking) com.fenvoza.coaledu.module.ai.model.AiThinkingState.DEEP_THINKING else com.fenvoza.coaledu.module.ai.model.AiThinkingState.GENERATING
        // The thinking state comes from the toggle at send time; the question is kept for refresh
        // before the input is cleared.
        mViewModel.executeAsk(question, thinking)
        autoStickBottom = true
        binding.etQuestion.setText("")
    }

    // 执行复制逻辑，并在成功后弹出提示
    private fun executeCopy(text: String) {
        // Any exception while reaching the clipboard is shown to the user as a toast with its
        // message.
        try {
            val clipboard = getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("ai_answer", text))
            toast("已复制到剪贴板")
        } catch (e: Exception) {
            toast("复制失败：${e.message}")
        }
    }

    /**
     * Posts a smooth scroll to the last position of the whole concat list; does nothing when the
     * list is empty.
     */
    private fun scrollToBottom() {
        // 用下一帧 post 保证布局稳定后再滚动
        binding.rvConversation.post {
            val lmAdapter = binding.rvConversation.adapter
            if (lmAdapter is androidx.recyclerview.widget.ConcatAdapter) {
                val count = lmAdapter.itemCount
                if (count > 0) binding.rvConversation.smoothScrollToPosition(count - 1)
            } else {
                val count = adapter.itemCount
                if (count > 0) binding.rvConversation.smoothScrollToPosition(count - 1)
            }
        }
    }

    /**
     * Same as scrollToBottom but jumps without animation.
     */
    private fun scrollToBottomInstant() {
        binding.rvConversation.post {
            val lmAdapter = binding.rvConversation.adapter
            if (lmAdapter is androidx.recyclerview.widget.ConcatAdapter) {
                val count = lmAdapter.itemCount
                if (count > 0) binding.rvConversation.scrollToPosition(count - 1)
            } else {
                val count = adapter.itemCount
                if (count > 0) binding.rvConversation.scrollToPosition(count - 1)
            }
        }
    }

    /**
     * 使用 LayoutManager 按像素精确贴底（最后一项全部可见）
     */
    internal fun scrollToBottomPrecise() {
        // Posted so it measures after pending layout. When the last row is attached, it is placed
        // so its bottom meets the padded bottom edge. For example, height 1600 and padding 60 give
        // visibleBottom 1540; a 400 px row gets offset 1140. A visible opArea can shift this
        // further. When the row is not attached, the code jumps to it first and measures in a
        // second post.
        binding.rvConversation.post {
            val concatAdapter = binding.rvConversation.adapter as? androidx.recyclerview.widget.ConcatAdapter
            // Includes disclaimer rows, matching the layout manager's positions.
            val count = concatAdapter?.itemCount ?: adapter.itemCount
            if (count <= 0) return@post
            val lastIndex = count - 1
            val lm = conversationLayoutManager
            // Null when the last row is not currently laid out, for example after a far scroll.
            val targetView = lm.findViewByPosition(lastIndex)
            if (targetView != null) {
                val recyclerHeight = binding.rvConversation.height
                val paddingBottom = binding.rvConversation.paddingBottom
                val visibleBottom = recyclerHeight - paddingBottom
                
                
                // 使最后一项底部与可见区域底部对齐
                val itemHeight = targetView.height
                // Negative when the row is taller than the visible area; its top then sits above
                // the list while its bottom still meets the edge.
                val desiredOffset = visibleBottom - itemHeight
                
                var finalOffset = desiredOffset
                
                // 检查 opArea 是否显示，需要调整偏移量以补偿其位置
                if (targetView.findViewById<android.view.View>(R.id.opArea) != null) {
                    val opArea = targetView.findViewById<android.view.View>(R.id.opArea)
                    if (opArea != null && opArea.visibility == android.view.View.VISIBLE) {
                        // 获取 opArea 在屏幕上的绝对位置
                        val opAreaLocation = IntArray(2)
                        // Both positions are taken on screen, so their difference is opArea's
                        // position relative to the list's top at the current scroll.
                        opArea.getLocationOnScreen(opAreaLocation)
                        // 获取 RecyclerView 的绝对位置
                        val rvLocation = IntArray(2)
                        binding.rvConversation.getLocationOnScreen(rvLocation)
                        
                        // 计算 opArea 底部相对于 RecyclerView 的位置
                        val opAreaBottom = opAreaLocation[1] + opArea.height
                        val opAreaBottomRelative = opAreaBottom - rvLocation[1]
                        
                        // 计算 opArea 顶部相对于 RecyclerView 的位置
                        val opAreaTopRelative = opAreaLocation[1] - rvLocation[1]
                        
                        // 如果 opArea 底部超出了可见底部边界，需要向上调整
                        if (opAreaBottomRelative > visibleBottom) {
                            // For example, an opArea bottom at 1600 against visibleBottom 1540
                            // gives overflow 60, and the offset moves from 1140 to 1080.
                            val overflow = opAreaBottomRelative - visibleBottom
                            finalOffset = visibleBottom - itemHeight - overflow
                        } else if (opAreaTopRelative < 0) {
                            // 如果 opArea 顶部在 RecyclerView 外，需要向下调整
                            val underflow = Math.abs(opAreaTopRelative)
                            finalOffset = visibleBottom - itemHeight + underflow
                        }
                    }
                }
                
                
                // Positions the last row's top finalOffset pixels below the list's start edge.
                lm.scrollToPositionWithOffset(lastIndex, finalOffset)
            } else {
                // Jump first so the row gets laid out, then measure it on the next post.
                binding.rvConversation.scrollToPosition(lastIndex)
                binding.rvConversation.post {
                    // If the row is still not laid out, the jump above is all that happens.
                    val targetView2 = lm.findViewByPosition(lastIndex) ?: return@post
                    val recyclerHeight = binding.rvConversation.height
                    val paddingBottom = binding.rvConversation.paddingBottom
                    val visibleBottom = recyclerHeight - paddingBottom
                    
                    // 使最后一项底部与可见区域底部对齐
                    val itemHeight = targetView2.height
                    val desiredOffset = visibleBottom - itemHeight
                    
                    var finalOffset = desiredOffset
                    
                    // 检查 opArea 是否显示，需要调整偏移量以补偿其位置
                    if (targetView2.findViewById<android.view.View>(R.id.opArea) != null) {
                        val opArea = targetView2.findViewById<android.view.View>(R.id.opArea)
                        if (opArea != null && opArea.visibility == android.view.View.VISIBLE) {
                            // 获取 opArea 在屏幕上的绝对位置
                            val opAreaLocation = IntArray(2)
                            opArea.getLocationOnScreen(opAreaLocation)
                            // 获取 RecyclerView 的绝对位置
                            val rvLocation = IntArray(2)
                            binding.rvConversation.getLocationOnScreen(rvLocation)
                            
                            // 计算 opArea 底部相对于 RecyclerView 的位置
                            val opAreaBottom = opAreaLocation[1] + opArea.height
                            val opAreaBottomRelative = opAreaBottom - rvLocation[1]
                            
                            // 如果 opArea 底部超出了可见底部边界，需要向上调整
                            if (opAreaBottomRelative > visibleBottom) {
                                val overflow = opAreaBottomRelative - visibleBottom
                                finalOffset = visibleBottom - itemHeight - overflow
                            }
                        }
                    }
                    
                    lm.scrollToPositionWithOffset(lastIndex, finalOffset)
                }
            }
        }
    }

    /** 仅当内容超出可视区域时才自动滚动到底部，避免短内容频繁滚动 */
    private fun maybeScrollToBottomIfOverflow() {
        // Scrolls only while following is on and either content extends past the visible area or
        // the last row is not fully visible. For example, offset 0, extent 1600 and inset 60 give
        // 1540 visible px; a range of 1700 counts as overflow.
        if (!autoStickBottom) return
        binding.rvConversation.post {
            val range = binding.rvConversation.computeVerticalScrollRange()
            val extent = binding.rvConversation.computeVerticalScrollExtent()
            val offset = binding.rvConversation.computeVerticalScrollOffset()
            val visibleHeight = (extent - conversationBottomInsetPx).coerceAtLeast(0)
            val overflow = offset + visibleHeight < range
            val rvAdapter = binding.rvConversation.adapter
            val total = (rvAdapter as? androidx.recyclerview.widget.ConcatAdapter)?.itemCount ?: adapter.itemCount
            val lastCompletelyVisible = conversationLayoutManager.findLastCompletelyVisibleItemPosition()
                if (overflow || (total > 0 && lastCompletelyVisible < total - 1)) {
                    // 无论是流式还是历史，都使用精准贴底方法，确保所有消息都能贴底
                scrollToBottomPrecise()
            }
        }
    }

    /**
     * Truncates: 20 dp at density 2.75 gives 55 px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    /**
     * The panel becomes visible first so it has a width; the posted step then places it one full
     * width to the right and slides it in over 240 ms.
     */
    private fun showHistoryPanel() {
        binding.viewHistoryMask.visibility = android.view.View.VISIBLE
        binding.panelHistory.visibility = android.view.View.VISIBLE
        // 从右向左平移进入
        binding.panelHistory.post {
            val w = binding.panelHistory.width.toFloat()
            binding.panelHistory.translationX = w
            binding.panelHistory.animate().translationX(0f).setDuration(240).start()
        }
    }

    /**
     * Slides the panel right by its width over 200 ms, then hides both the panel and the mask in
     * the end action.
     */
    private fun hideHistoryPanel() {
        val panel = binding.panelHistory
        panel.post {
            val w = panel.width.toFloat()
            panel.animate().translationX(w).setDuration(200).withEndAction {
                panel.visibility = android.view.View.GONE
                binding.viewHistoryMask.visibility = android.view.View.GONE
            }.start()
        }
    }

    /**
     * Only changes the following flag; stackFromEnd is set to false whatever the argument.
     */
    private fun setStickyBottom(enable: Boolean) {
        autoStickBottom = enable
        try { conversationLayoutManager.stackFromEnd = false } catch (_: Exception) {}
    }

    /**
     * 启动受控渲染协程：
     * 1. 每100ms根据 renderCharsPerSec 渲染字数（100ms间隔）
     * 2. 每次渲染后调用 scrollToBottomPrecise
     * 3. adapter 刷新
     * 渲染获取最新缓存消息，替换内容
     */
    private fun startControlledRender() {
        // Needs renderMessageId set; any previous loop is cancelled so only one runs. Each tick
        // reveals charsPerTick more characters, refreshes when text or reasoning changed, and
        // stops once the cached answer is finished and the shown text has caught up with the
        // target.
        val msgId = renderMessageId ?: return
        // 如果已有渲染协程，先停止
        renderJob?.cancel()
        followBottomAlwaysDuringStreaming = true
        lastScrollRange = binding.rvConversation.computeVerticalScrollRange()
        renderJob = activityScope.launch {
            var shownReasoning: String? = null
            while (true) {
                // 每个间隔按当前渲染速度（字符/秒）增加可显示字数
                val charsPerTick = (renderCharsPerSec * renderTickMs / 1000).toInt().coerceAtLeast(1)
                val target = renderTargetText
                val max = target.length
                val cur = renderDisplayedText.length
                // Reasoning is taken whole from the cache each tick and is not revealed gradually;
                // only the answer text is.
                val reasoning = latestListCache.firstOrNull { it.id == msgId }?.reasoning
                // The shown text grows only when the target is longer than what is already shown,
                // including when it was replaced by shorter text; reasoning changes still refresh.
                if (cur < max || reasoning != shownReasoning) {
                    shownReasoning = reasoning
                    // The end is capped at the target length: a 10-character target with 8 shown
                    // and 4 per tick shows all 10.
                    if (cur < max) renderDisplayedText = target.substring(0, (cur + charsPerTick).coerceAtMost(max))
                    // 用已渲染文本替换缓存中对应 AI 消息的内容
                    val newList = latestListCache.map { item ->
                        if (item.id == msgId) item.copy(text = renderDisplayedText, isGenerating = true) else item
                    }
                    adapter.replaceAll(newList)
                    // 每次都精准贴底
                    scrollToBottomPrecise()
                }
                // 检查是否该结束
                val curAi = latestListCache.lastOrNull { it.type == com.fenvoza.coaledu.module.ai.model.AiMessageType.AI }
                // If a newer AI message is last, its id differs and this stays false; the
                // observer's new-id path cancels this loop in that case.
                val curFinished = curAi?.let { it.isGenerating == false && it.id == msgId } == true
                if (curFinished && renderDisplayedText.length >= renderTargetText.length) {
                    // The final list comes straight from the cache, so the answer shows its full
                    // text and real generating flag.
                    adapter.replaceAll(latestListCache)
                    scrollToBottomPrecise()
                    break
                }
                kotlinx.coroutines.delay(renderTickMs)
            }
            // Reached only after the break; on cancellation the delay throws, and
            // stopControlledRender clears the field instead.
            renderJob = null
        }
    }

    private fun stopControlledRender() {
        // Resets every render field, so the next AI message in the observer counts as a new id;
        // the bottom scroll runs 200 ms later.
        renderJob?.cancel()
        renderJob = null
        renderMessageId = null
        renderDisplayedText = ""
        renderTargetText = ""
        followBottomAlwaysDuringStreaming = false
        // 延迟一次精准贴底
        binding.rvConversation.postDelayed({ scrollToBottomPrecise() }, 200)
    }

    override fun onDestroy() {
        // Stops the loop before the scope is cancelled, so no tick touches views after
        // destruction.
        stopControlledRender() // 退出时停止受控渲染
        activityScope.cancel()
        super.onDestroy()
    }

    override fun onClick() {

    }

    companion object {
        /**
         * Minimum gap between two sends, used by sendQuestionFromInput.
         */
        private const val MIN_SEND_INTERVAL_MS = 400L
    }

}
