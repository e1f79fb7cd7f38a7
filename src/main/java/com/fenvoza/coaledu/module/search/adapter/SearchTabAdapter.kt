/*
 * Drives a horizontally scrolled tab strip for search. The tab at selectedPosition animates over
 * 300 ms to a bold, larger, black title with a visible indicator bar, and every other tab animates
 * back to normal. A tap, or a call to setSelectedPosition, moves the selection and rebinds the old
 * and new rows. It then scrolls the new tab to the middle; only a tap also calls the registered
 * listener. The RecyclerView is held between attach and detach so that notifications can be
 * skipped during layout and the chosen tab can be centered.
 */
package com.fenvoza.coaledu.module.search.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SearchTabBean
import com.fenvoza.coaledu.databinding.ItemModuleTabBinding

class SearchTabAdapter(var context: Context, data: List<SearchTabBean>) :
    BaseQuickAdapter<SearchTabBean, BaseViewHolder>(R.layout.item_module_tab, data) {

    private var onTabClickListener: ((SearchTabBean, Int) -> Unit)? = null
    /**
     * Holds the raw adapter position of the selected tab, with no header offset; the first tab
     * starts selected.
     */
    private var selectedPosition = 0
    private var recyclerView: RecyclerView? = null

    override fun convert(viewHolder: BaseViewHolder, bean: SearchTabBean) {
        val binding = ItemModuleTabBinding.bind(viewHolder.itemView)
        binding.tvTabName.text = bean.tabName
        binding.root.setBackgroundColor(Color.parseColor("#F7F8FA"))

        // 当前项的position
        val currentPosition = viewHolder.adapterPosition
        // Each bind starts fresh animations from the view's current color and size. A recycled
        // view therefore animates from whatever state it last showed.
        if (currentPosition == selectedPosition) {
            // 应用选中的样式（加粗放大）
            animateTextStyle(binding.tvTabName, true)
            animateIndicator(binding.viewTabIndicator, true)
        } else {
            // 应用未选中的样式（正常大小）
            animateTextStyle(binding.tvTabName, false)
            animateIndicator(binding.viewTabIndicator, false)
        }

        binding.root.setOnClickListener {
            val clickedPosition = viewHolder.adapterPosition
            // -1 is RecyclerView's NO_POSITION for a row with no current position. Tapping the tab
            // that is already selected does nothing.
            if (clickedPosition != -1 && clickedPosition != selectedPosition) {
                // The old index is kept so both rows are rebound: the old one animates down and
                // the new one animates up.
                val previousPosition = selectedPosition
                selectedPosition = clickedPosition

                // 先更新RecyclerView，再执行其他操作
                notifyItemChangedSafely(previousPosition)
                notifyItemChangedSafely(selectedPosition)

                // 滚动到中间位置（在notifyItemChanged之后执行）
                scrollToCenter(clickedPosition)

                // 回调最后执行
                onTabClickListener?.invoke(bean, clickedPosition)
            }
        }
    }


    /**
     * 应用文字的加粗和放大效果
     */
    private fun animateTextStyle(textView: TextView, isSelected: Boolean) {
        // Sizes are in sp. The start value turns the current pixel size back into sp; for example,
        // 42 px at a scaledDensity of 3 gives 14 sp, so an unselected tab grows from 14 to 18.
        val targetTextSize = if (isSelected) 18f else 14f
        val targetTextColor = if (isSelected) Color.parseColor("#000000") else Color.parseColor("#545557")

        // 文字颜色动画
        val colorAnimator = ValueAnimator.ofArgb(textView.currentTextColor, targetTextColor)
        colorAnimator.duration = 300
        colorAnimator.addUpdateListener { animator ->
            textView.setTextColor(animator.animatedValue as Int)
        }
        colorAnimator.start()

        // 文字大小动画
        val textSizeAnimator = ValueAnimator.ofFloat(
            textView.textSize / context.resources.displayMetrics.scaledDensity,
            targetTextSize
        )
        textSizeAnimator.duration = 300
        textSizeAnimator.interpolator = DecelerateInterpolator()
        textSizeAnimator.addUpdateListener { animator ->
            textView.textSize = animator.animatedValue as Float
        }
        textSizeAnimator.start()

        // 设置粗体
        textView.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
    }
    /**
     * 动画显示/隐藏底部指示条
     */
    private fun animateIndicator(indicator: View, isSelected: Boolean) {
        if (isSelected) {
            // 显示指示条，添加淡入效果
            indicator.visibility = View.VISIBLE
            // Starting from alpha 0 and a horizontal scale of 0 makes the bar fade in while
            // growing outward from its centre.
            indicator.alpha = 0f
            indicator.scaleX = 0f

            val alphaAnimator = indicator.animate()
                .alpha(1f)
                .scaleX(1f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
            alphaAnimator.start()
        } else {
            // 隐藏指示条，添加淡出效果
            val alphaAnimator = indicator.animate()
                .alpha(0f)
                .scaleX(0f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    // INVISIBLE keeps the bar's space, so the row's height does not change when
                    // the bar hides.
                    indicator.visibility = View.INVISIBLE
                    // scaleX goes back to 1 once the bar is hidden; the show branch sets it to 0
                    // again before animating.
                    indicator.scaleX = 1f // 重置scaleX
                }
            alphaAnimator.start()
        }
    }

    fun setSelectedPosition(position: Int) {
        // The current selection and any out-of-range position are ignored. Unlike a tap, this path
        // never calls the tab listener.
        if (position != selectedPosition && position >= 0 && position < data.size) {
            val previousPosition = selectedPosition
            selectedPosition = position
            notifyItemChangedSafely(previousPosition)
            notifyItemChangedSafely(selectedPosition)
            scrollToCenter(position)
        }
    }

    private fun notifyItemChangedSafely(position: Int) {
        // notifyItemChanged is not allowed while RecyclerView computes layout. The call is skipped
        // at that time and is not retried later.
        if (position !in 0 until data.size) return
        val rv = recyclerView
        if (rv == null || !rv.isComputingLayout) {
            notifyItemChanged(position)
        }
    }

    /**
     * 设置点击监听器
     */
    fun setOnTabClickListener(listener: (SearchTabBean, Int) -> Unit) {
        this.onTabClickListener = listener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The RecyclerView is stored so notifications can check its layout state and
        // scrollToCenter can scroll it.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * 滚动到RecyclerView中间位置
     */
    private fun scrollToCenter(position: Int) {
        recyclerView?.let { rv ->
            rv.post {
                val layoutManager = rv.layoutManager ?: return@post
                val itemView = layoutManager.findViewByPosition(position) ?: return@post

                val recyclerViewWidth = rv.width
                val itemWidth = itemView.width
                // This is the distance between the item's left edge and the spot where it would be
                // centered. For example, a 1080 px RecyclerView, a 200 px item and left 700 give
                // 700 - 440 = 260 px of scroll to the right.
                val scrollOffset = itemView.left - (recyclerViewWidth - itemWidth) / 2

                rv.smoothScrollBy(scrollOffset, 0)
            }
        }
    }
}
