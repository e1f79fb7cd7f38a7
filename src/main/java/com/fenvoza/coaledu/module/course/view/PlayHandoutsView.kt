/*
 * Shows a course handout either as a vertical list of the entries in `url` or as a tip text when
 * the handout is missing, failed or still converting. `initView` must run before
 * `setHandoutsData`, because `binding` is lateinit. `handoutStartPage` is turned into a pending
 * list index. The scroll to that index is retried from attach, visibility changes and a layout
 * listener on the RecyclerView. Once the item is on top, or is visible with the list at its end,
 * the pending index, the posted flag and the listener are cleared together.
 */
package com.fenvoza.coaledu.module.course.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.databinding.LayoutCoursePlayHandoutBinding
import com.fenvoza.coaledu.module.course.adapter.PlayHandoutAdapter
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible

class PlayHandoutsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutCoursePlayHandoutBinding
    private lateinit var mAdapter: PlayHandoutAdapter
    private var mList = ArrayList<String>()
    private var pendingStartIndex: Int? = null
    private var pendingScrollPosted = false
    private var pendingLayoutListener: OnLayoutChangeListener? = null

    /**
     * Calling this again replaces the binding, so any layout listener is first detached from the
     * old RecyclerView; otherwise it would keep calling back into this view.
     */
    fun initView() {
        removePendingLayoutListener()
        removeAllViews()
        binding = LayoutCoursePlayHandoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * `status` 0 and 1 are checked before `url`, so a non-empty `url` still shows the tip for
     * those statuses. Each tip branch clears any pending scroll, so an earlier start page can't
     * scroll the hidden list later.
     */
    fun setHandoutsData(it: CourseListDataBean) {
        when {
            it.status == 0 -> {
                clearPendingScroll()
                binding.llTitle.gone()
                binding.recyclerView.gone()
                binding.tvTip.visible()
                binding.tvTip.text = if (it.url.isNullOrEmpty()) "暂无讲义" else "讲义转换失败"
            }

            it.status == 1 -> {
                clearPendingScroll()
                binding.llTitle.gone()
                binding.recyclerView.gone()
                binding.tvTip.visible()
                binding.tvTip.text = "讲义正在转换中"
            }

            it.url.isNullOrEmpty() -> {
                clearPendingScroll()
                binding.llTitle.gone()
                binding.recyclerView.gone()
                binding.tvTip.visible()
                binding.tvTip.text = "暂无讲义"
            }

            else -> {
                binding.tvName.text = it.name
                binding.llTitle.visible()
                binding.recyclerView.visible()
                binding.tvTip.gone()
                // The same list instance is refilled, so a repeated call replaces the entries
                // instead of appending.
                mList.clear()
                mList.addAll(it.url)
                initRecycler(it.handoutStartPage)
            }
        }
    }

    private fun initRecycler(handoutStartPage: String?) {
        binding.recyclerView.vertical()
        binding.recyclerView.setHasFixedSize(false)
        // A new adapter is built on each data call over the shared `mList`.
        mAdapter = PlayHandoutAdapter(context, mList)
        binding.recyclerView.adapter = mAdapter
        scrollToStartPage(handoutStartPage)
    }

    private fun scrollToStartPage(handoutStartPage: String?) {
        // The start page is 1-based: " 3 " gives index 2. "0", a negative, blank or non-numeric
        // value returns here without touching `pendingStartIndex`.
        val startIndex = handoutStartPage?.trim()?.toIntOrNull()?.minus(1)?.takeIf { it >= 0 }
            ?: return
        // Clamped to the last entry: page 10 with 4 entries gives index 3.
        pendingStartIndex = startIndex.coerceAtMost(mList.lastIndex)
        ensurePendingLayoutListener()
        scrollToPendingStartPage()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scrollToPendingStartPage()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            scrollToPendingStartPage()
        }
    }

    private fun scrollToPendingStartPage() {
        val startIndex = pendingStartIndex ?: return
        // Returns without retrying; attach and visibility callbacks call this again later.
        if (!::binding.isInitialized || mList.isEmpty() || !isShown) {
            return
        }
        // A zero width or height means the list hasn't been laid out yet, so the layout listener
        // retries after the next layout.
        if (!binding.recyclerView.isShown || binding.recyclerView.width == 0
            || binding.recyclerView.height == 0
        ) {
            ensurePendingLayoutListener()
            return
        }
        // Layout callbacks can fire many times per frame; this flag keeps only one post chain in
        // flight.
        if (pendingScrollPosted) {
            return
        }
        pendingScrollPosted = true
        // Scroll now and again on the next frame; the pending index is cleared once the item is on top
        binding.recyclerView.post {
            pendingScrollPosted = false
            // Stops if new data cleared or replaced the pending index while the post waited.
            if (pendingStartIndex != startIndex || !isShown) {
                return@post
            }
            scrollToPosition(startIndex)
            // The second pass runs after the first scroll has been laid out, when the visible
            // positions are up to date.
            binding.recyclerView.post {
                if (pendingStartIndex != startIndex || !isShown) {
                    return@post
                }
                scrollToPosition(startIndex)
                val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
                // The pending index stays set until the page is really first visible, or visible
                // with the list already at its end, so later layouts retry.
                if (layoutManager?.findFirstVisibleItemPosition() == startIndex
                    || (layoutManager != null && !binding.recyclerView.canScrollVertically(1)
                        && startIndex in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition())
                ) {
                    clearPendingScroll()
                }
            }
        }
    }

    private fun scrollToPosition(position: Int) {
        val layoutManager = binding.recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // An offset of 0 puts the item at the top edge, whereas `scrollToPosition` only
            // scrolls as little as needed to show it.
            layoutManager.scrollToPositionWithOffset(position, 0)
        } else {
            binding.recyclerView.scrollToPosition(position)
        }
    }

    /**
     * Keeps at most one listener. It fires on every layout of the RecyclerView until
     * `clearPendingScroll` removes it.
     */
    private fun ensurePendingLayoutListener() {
        if (!::binding.isInitialized || pendingLayoutListener != null) {
            return
        }
        val listener = OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            scrollToPendingStartPage()
        }
        binding.recyclerView.addOnLayoutChangeListener(listener)
        pendingLayoutListener = listener
    }

    private fun removePendingLayoutListener() {
        if (!::binding.isInitialized) {
            return
        }
        pendingLayoutListener?.let { binding.recyclerView.removeOnLayoutChangeListener(it) }
        pendingLayoutListener = null
    }

    private fun clearPendingScroll() {
        pendingStartIndex = null
        pendingScrollPosted = false
        removePendingLayoutListener()
    }
}
