/*
 * Feeds a RecyclerView with chat messages: user messages as plain text, and AI answers rendered as
 * Markdown through the injected Markwon instance. replaceAll takes the full new list and picks the
 * cheapest notify call it can. AnswerMessageVH reads and writes the shared items list to keep each
 * answer's reasoning fold state. While an answer is generating it shows either an animated waiting
 * label or streamed content whose minimum height only grows. Once generation ends, the height
 * resets and the copy, refresh and disclaimer views appear, with refresh and disclaimer only on
 * the last AI answer, found by a backward scan on each bind.
 */
package com.fenvoza.coaledu.module.ai.adapter

import android.text.Layout
import android.text.StaticLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvoza.coaledu.databinding.ItemAiAnswerMessageBinding
import com.fenvoza.coaledu.databinding.ItemAiUserMessageBinding
import com.fenvoza.coaledu.module.ai.model.AiMessage
import io.noties.markwon.Markwon
import kotlin.math.max

/**
 * @Description: AI 问答会话 Adapter
 *
 * 功能特性：
 * - 支持用户消息和 AI 回答消息的多类型显示
 * - 深度思考模式的折叠/展开显示
 * - 生成中动画提示
 * - 回答操作区域（复制、刷新）
 */
class AiConversationAdapter(
    private val markwon: Markwon
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 回答操作监听器 */
    var actionListener: OnAnswerActionListener? = null

    /** 是否为深度思考模式 */
    var enableThinking: Boolean = false

    /**
     * Implemented by the host; onCopy receives the answer text captured when the row was bound,
     * and onRefresh takes no arguments.
     */
    interface OnAnswerActionListener {
        fun onCopy(text: String)
        fun onRefresh()
        fun onShare(text: String)
    }

    /**
     * The adapter's own copy of the message list. replaceAll rewrites it, and the reasoning
     * toggles in AnswerMessageVH replace entries in place with copy(reasoningExpanded = ...).
     */
    private val items = mutableListOf<AiMessage>()

    /**
     * Stable ids come from AiMessage.id, so ids must be unique within the list for RecyclerView to
     * match rows across full refreshes.
     */
    init { setHasStableIds(true) }

    /**
     * Diffs against the current list in only two cases and otherwise falls back to
     * notifyDataSetChanged.
     */
    fun replaceAll(newItems: List<AiMessage>) {
        // First load: there is nothing to diff against.
        if (items.isEmpty()) {
            items.addAll(newItems)
            notifyDataSetChanged()
            return
        }

        // 仅处理最常见路径: 末尾 +1
        if (newItems.size == items.size + 1) {
            // Taken before the add, so it still points to the previous last answer, or -1 if there
            // was none.
            val lastAnswerIndexBefore = findLastAnswerPosition()
            // Only the new last element is taken; earlier entries are assumed equal to the current
            // ones and are not compared.
            items.add(newItems.last())
            notifyItemInserted(items.size - 1)
            // 旧的"最后回答"失去刷新按钮, 新的获得
            if (newItems.last().type == com.fenvoza.coaledu.module.ai.model.AiMessageType.AI && lastAnswerIndexBefore != -1) {
                // Example: the list [user, ai, user] grows by an AI answer at index 3, so position
                // 1 is rebound and loses its refresh button and disclaimer.
                notifyItemChanged(lastAnswerIndexBefore)
            }
            return
        }

        // 仅处理 AI 正在生成中更新末尾字符的路径: 长度不变但最后一条文本/状态已变
        if (newItems.size == items.size) {
            val lastIndex = items.size - 1
            val oldLast = items[lastIndex]
            val newLast = newItems[lastIndex]
            // Ids must match. If the ids differ, or nothing in text, reasoning, generating flag or
            // thinking state changed, this falls through to the full refresh.
            if (oldLast.id == newLast.id && (oldLast.text != newLast.text || oldLast.reasoning != newLast.reasoning || oldLast.isGenerating != newLast.isGenerating || oldLast.thinkingState != newLast.thinkingState)) {
                // The incoming copy carries its own fold flag; keeping the old reasoningExpanded
                // stops a streaming update from collapsing reasoning the user just expanded.
                items[lastIndex] = newLast.copy(reasoningExpanded = oldLast.reasoningExpanded)
                notifyItemChanged(lastIndex)
                return
            }
        }

        // 其它情况回退全量刷新
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
    override fun getItemId(position: Int): Long = items[position].id
    /**
     * Any type other than USER renders as an AI answer.
     */
    override fun getItemViewType(position: Int): Int = if (items[position].type == com.fenvoza.coaledu.module.ai.model.AiMessageType.USER) TYPE_USER else TYPE_AI

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_USER) {
            UserMessageVH(ItemAiUserMessageBinding.inflate(inflater, parent, false))
        } else {
            // The listener is captured when the holder is created, so actionListener must be set
            // before the first AI row is inflated; a later assignment does not reach existing
            // holders.
            AnswerMessageVH(ItemAiAnswerMessageBinding.inflate(inflater, parent, false), actionListener, markwon)
        }
    }

    /**
     * The last answer is recomputed on every bind, so whether a row shows refresh and disclaimer
     * depends on the list at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is UserMessageVH -> holder.bind(item)
            is AnswerMessageVH -> holder.bind(item, position == findLastAnswerPosition())
        }
    }

    /**
     * Scans backward and stops at the first AI message; returns -1 for an empty list or one
     * holding only user messages.
     */
    private fun findLastAnswerPosition(): Int {
        var lastAnswerIndex = -1
        for (i in items.size - 1 downTo 0) { if (items[i].type == com.fenvoza.coaledu.module.ai.model.AiMessageType.AI) { lastAnswerIndex = i; break } }
        return lastAnswerIndex
    }

    /**
     * Recycling and detaching both stop the dots runnable, so it no longer reposts itself on an
     * off-screen TextView; the attach listener in AnswerMessageVH restarts it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is AnswerMessageVH) holder.stopDotsAnimation()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is AnswerMessageVH) holder.stopDotsAnimation()
    }

    private class UserMessageVH(private val binding: ItemAiUserMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AiMessage) { binding.tvContent.text = item.text }
    }

    /**
     * Inner class so the click handlers can read enableThinking and read and rewrite the adapter's
     * items.
     */
    private inner class AnswerMessageVH(private val binding: ItemAiAnswerMessageBinding, private val actionListener: OnAnswerActionListener?, private val markwon: Markwon) : RecyclerView.ViewHolder(binding.root) {
        @Suppress("SetTextI18n")
        fun bind(item: AiMessage, isLastAnswer: Boolean) {
            // Three display states follow: a waiting label only, streamed content and/or reasoning
            // while generating, and the finished state with the op area.
            val hasContent = item.text.isNotBlank()
            val hasReasoning = !item.reasoning.isNullOrBlank()  // 有推理过程的状态
            // 生成中
            if (item.isGenerating) {
                binding.opArea.visibility = View.GONE
                if (!hasContent && !hasReasoning) {  // 如果内容区域和推理区域都没内容, 则显示"生成中"
                    binding.tvThinking.visibility = View.VISIBLE
                    binding.tvContent.visibility = View.GONE
                    binding.tvContent.text = ""
                    // An explicit thinkingLabel wins; otherwise the label follows thinkingState,
                    // and null or unlisted states fall back to the generic text.
                    val label = item.thinkingLabel ?: defaultThinkingLabel(item.thinkingState)
                    startDotsAnimation(label)
                } else {  // 内容和推理区域有一个要显示文字就把文字状态清空, 显示要显示的区域
                    binding.tvThinking.visibility = View.GONE
                    stopDotsAnimation()
                    if (hasContent) {
                        binding.tvContent.visibility = View.VISIBLE
                        binding.tvContent.movementMethod = android.text.method.LinkMovementMethod.getInstance()
                        // Only the last answer, the one being streamed, takes the predicted-height
                        // path; other rows render directly.
                        if (isLastAnswer) renderContentWithPredictedHeight(item.text) else markwon.setMarkdown(binding.tvContent, item.text)
                    } else {
                        binding.tvContent.visibility = View.GONE
                        binding.tvContent.text = ""
                    }
                }
            } else {  // 生成完成, 显示操作区域并重置文字内容区域高度
                binding.tvThinking.visibility = View.GONE
                binding.opArea.visibility = View.VISIBLE
                binding.tvContent.visibility = View.VISIBLE
                stopDotsAnimation()
                binding.tvContent.movementMethod = android.text.method.LinkMovementMethod.getInstance()
                // Clears the minHeight that streaming built up, so the finished answer wraps its
                // final text.
                resetContentHeightToWrap()
                markwon.setMarkdown(binding.tvContent, item.text)
            }

            // 深度思考区域显示
            if (hasReasoning) {
                binding.llReasoning.visibility = View.VISIBLE
                // The in-progress header shows only while generating with no answer text yet; as
                // soon as text arrives, it reads as finished.
                val reasoningHeader = if (!hasContent && item.isGenerating) { if (this@AiConversationAdapter.enableThinking) "深度思考中..." else "生成中..." } else "深度思考完成"
                binding.tvReasoningHeader.text = reasoningHeader
                val reasoningText = item.reasoning
                val isExpanded = item.reasoningExpanded
                binding.tvReasoningContent.text = reasoningText
                binding.ivReasoningToggle.visibility = View.VISIBLE
                binding.ivReasoningToggle.rotation = if (isExpanded) 90f else 0f
                // Collapsed reasoning is capped at 5 lines; expanded reasoning has no cap.
                binding.tvReasoningContent.maxLines = if (isExpanded) Int.MAX_VALUE else 5
                // Posted so lineCount is read after the TextView has laid out the new text; the
                // expand button shows only for collapsed reasoning over 5 lines.
                binding.tvReasoningContent.post {
                    binding.btnExpandReasoning.visibility = if (binding.tvReasoningContent.lineCount > 5 && !isExpanded) View.VISIBLE else View.GONE
                }
                // Listeners are reset on each bind and read adapterPosition at click time, so a
                // recycled holder acts on its current row.
                binding.btnExpandReasoning.setOnClickListener {
                    val pos = adapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        binding.tvReasoningContent.maxLines = Int.MAX_VALUE
                        binding.btnExpandReasoning.visibility = View.GONE
                        binding.ivReasoningToggle.animate().rotation(90f).setDuration(150).start()
                        // Persisting the flag in items keeps the state across rebinds and
                        // recycling; notifyItemChanged rebinds the row from that flag.
                        try { val old = items[pos]; items[pos] = old.copy(reasoningExpanded = true); notifyItemChanged(pos) } catch (_: Exception) {}
                    }
                }
                binding.ivReasoningToggle.setOnClickListener {
                    val pos = adapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        // Reads the current flag from items rather than the bound item, since
                        // earlier clicks may have changed it after bind.
                        val newState = !items[pos].reasoningExpanded
                        binding.tvReasoningContent.maxLines = if (newState) Int.MAX_VALUE else 5
                        binding.ivReasoningToggle.animate().rotation(if (newState) 90f else 0f).setDuration(150).start()
                        binding.tvReasoningContent.post {
                            binding.btnExpandReasoning.visibility = if (binding.tvReasoningContent.lineCount > 5 && !newState) View.VISIBLE else View.GONE
                        }
                        try { val old = items[pos]; items[pos] = old.copy(reasoningExpanded = newState); notifyItemChanged(pos) } catch (_: Exception) {}
                    }
                }
            } else {
                binding.llReasoning.visibility = View.GONE
                binding.btnExpandReasoning.visibility = View.GONE
                binding.ivReasoningToggle.visibility = View.GONE
            }

            // Refresh appears only on the last answer, and while generating it sits inside the
            // hidden op area.
            binding.ivRefresh.visibility = if (isLastAnswer) View.VISIBLE else View.GONE

            // 操作区域（复制/刷新）
            // AI 回答局部免责声明
            val showDisclaimer = isLastAnswer && !item.isGenerating
            binding.tvDisclaimer.visibility = if (showDisclaimer) View.VISIBLE else View.GONE
            if (showDisclaimer) {
                binding.tvDisclaimer.text = "本回答由AI生成，内容仅供参考，请仔细甄别"
            }

            // Copies the text captured at bind time; each streaming rebind replaces this listener,
            // so the text stays current.
            binding.ivCopy.setOnClickListener { actionListener?.onCopy(item.text) }
            binding.ivRefresh.setOnClickListener { actionListener?.onRefresh() }
        }

        /**
         * 渲染内容并预测高度, 显示前固定ViewHolder高度, 防止整个recyclerview滑动造成滑动抖动
         */
        private fun renderContentWithPredictedHeight(text: String) {
            val tv = binding.tvContent
            // Width is 0 before the first layout pass, which leaves no width to wrap text against.
            val viewWidth = tv.width
            val horizontalPadding = tv.paddingLeft + tv.paddingRight
            val availableWidth = max(0, viewWidth - horizontalPadding)
            if (availableWidth <= 0) {
                // 视图未布局好, 延后一帧再预测
                try { markwon.setMarkdown(tv, text) } catch (_: Exception) { tv.text = text }
                // Retries on the next frame only if the row still holds the same text; a newer
                // update runs its own render.
                tv.post { if (items.getOrNull(adapterPosition)?.text == text) renderContentWithPredictedHeight(text) }
                return
            }

            try {
                // Parses and renders once, so the same Spanned is both measured with the
                // TextView's paint and inner width and then displayed.
                val node = markwon.parse(text)
                val spanned = markwon.render(node)
                
                // 预测渲染后的高度
                val layout = StaticLayout.Builder.obtain(spanned, 0, spanned.length, tv.paint, availableWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setIncludePad(true)
                    .setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY)
                    .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL)
                    .build()
                val predictedHeight = layout.height + tv.paddingTop + tv.paddingBottom
                // 预留一行加4dp缓冲，避免最后可见的那一行被滑动区截掉
                val extraLineHeight = (tv.lineHeight + (4 * tv.resources.displayMetrics.density).toInt())
                // Example: a layout height of 300px, padding of 8+8, lineHeight 48 and density 3
                // give 316 + (48 + 12) = 376.
                val safeHeight = predictedHeight + extraLineHeight

                // 1. 渲染内容
                markwon.setParsedMarkdown(tv, spanned)

                // 2. 延迟一帧确保布局已应用后，再更新最小高度
                tv.post {
                    // minHeight only grows, and only while the item is still generating, so the
                    // row never shrinks between streamed chunks; resetContentHeightToWrap lowers
                    // it later.
                    if (tv.minHeight < safeHeight && items.getOrNull(adapterPosition)?.isGenerating == true) {
                        tv.minHeight = safeHeight
                    }
                }
            } catch (e: Exception) {
                try { markwon.setMarkdown(tv, text) } catch (_: Exception) { tv.text = text }
            }
        }

        /**
         * 重置文本高度为自适应
         */
        private fun resetContentHeightToWrap() {
            // Restores wrap height and clears the streaming minHeight; both checks skip the write
            // when the view is already in that state.
            val tv = binding.tvContent
            val lp = tv.layoutParams
            if (lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                tv.layoutParams = lp
            }
            if (tv.minHeight != 0) {
                tv.minHeight = 0
            }
        }

        /**
         * Waiting-label animation state: the self-reposting runnable, the current dot count, and
         * the label without trailing dots.
         */
        private var dotsRunnable: Runnable? = null
        private var dotsCount: Int = 0
        private var lastBaseLabel: String = ""

        init {
            binding.tvThinking.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Restarts the animation stopped on detach if the label is still visible and
                    // known when the row returns.
                    if (binding.tvThinking.visibility == View.VISIBLE && dotsRunnable == null && lastBaseLabel.isNotEmpty()) startDotsAnimation(lastBaseLabel)
                }
                override fun onViewDetachedFromWindow(v: View) {}
            })
        }

        private fun startDotsAnimation(label: String) {
            // Trailing dots are stripped, so labels with and without dots animate the same way.
            val base = label.trimEnd('.')
            // A new label restarts the cycle, while the same label with a running runnable returns
            // early, so streaming rebinds do not reset the dots.
            if (lastBaseLabel != base) { lastBaseLabel = base; dotsCount = 0; stopDotsAnimation() }
            if (dotsRunnable != null) return
            binding.tvThinking.text = base
            dotsRunnable = Runnable {
                // Cycles 1, 2, 3, 1: with dotsCount 3 the next value is (3 % 3) + 1 = 1; each step
                // reposts itself after 500 ms.
                dotsCount = (dotsCount % 3) + 1
                val dots = "".padEnd(dotsCount, '.')
                binding.tvThinking.text = base + dots
                binding.tvThinking.postDelayed(dotsRunnable!!, 500)
            }
            binding.tvThinking.postDelayed(dotsRunnable!!, 500)
        }

        /**
         * Does nothing when no runnable is pending; clearing the field lets startDotsAnimation
         * start a new cycle.
         */
        fun stopDotsAnimation() { dotsRunnable?.let { binding.tvThinking.removeCallbacks(it) }; dotsRunnable = null }

        /**
         * Maps the thinking state to a waiting label; some labels already end in dots, which
         * startDotsAnimation strips.
         */
        private fun defaultThinkingLabel(state: com.fenvoza.coaledu.module.ai.model.AiThinkingState?): String = when (state) {
            com.fenvoza.coaledu.module.ai.model.AiThinkingState.DEEP_THINKING -> "深度思考中"
            com.fenvoza.coaledu.module.ai.model.AiThinkingState.RETRIEVING -> "检索资料中"
            com.fenvoza.coaledu.module.ai.model.AiThinkingState.REASONING -> "推理中..."
            com.fenvoza.coaledu.module.ai.model.AiThinkingState.WRITING -> "撰写答案中"
            com.fenvoza.coaledu.module.ai.model.AiThinkingState.FINALIZING -> "整理要点..."
            else -> "生成中..."
        }
    }

    companion object {
        /**
         * View types returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private const val TYPE_USER = 1
        private const val TYPE_AI = 2
    }
}
