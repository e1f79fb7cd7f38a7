/*
 * Renders a horizontal set of filter labels with a single selection. The selected label is blue
 * and bold; all others are grey and normal weight. The selection lives in selectedPosition and
 * starts at 0, so the first filter is highlighted before any tap. Taps and setSelectedPosition
 * both move the selection and redraw only the old and new rows through notifyItemChangedSafely.
 * That helper relies on the RecyclerView reference kept between attach and detach.
 */
package com.fenvoza.coaledu.module.search.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SearchFilterBean
import com.fenvoza.coaledu.databinding.ItemSearchFilterBinding

class SearchFilterAdapter(
    private val context: Context,
    data: List<SearchFilterBean>
) : BaseQuickAdapter<SearchFilterBean, BaseViewHolder>(R.layout.item_search_filter, data) {

    private var selectedPosition = 0
    /**
     * Set through setOnFilterClickListener. It receives the tapped bean and its adapter position.
     */
    private var onFilterClickListener: ((SearchFilterBean, position: Int) -> Unit)? = null
    private var recyclerView: RecyclerView? = null

    override fun convert(viewHolder: BaseViewHolder, bean: SearchFilterBean) {
        val binding = ItemSearchFilterBinding.bind(viewHolder.itemView)

        // 设置筛选名称
        binding.tvFilterName.text = bean.filterName

        // 设置选中状态样式
        if (viewHolder.adapterPosition == selectedPosition) {
            binding.tvFilterName.setTextColor(Color.parseColor("#3D7EFF"))
            binding.tvFilterName.setTypeface(null, Typeface.BOLD)
        } else {
            binding.tvFilterName.setTextColor(Color.parseColor("#818181"))
            binding.tvFilterName.setTypeface(null, Typeface.NORMAL)
        }

        // 设置点击事件
        binding.root.setOnClickListener {
            val position = viewHolder.adapterPosition
            // Taps are ignored on a row being removed (NO_POSITION) and on the row that is already
            // selected, so the listener fires only when the selection actually changes.
            if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
                val previousSelected = selectedPosition
                selectedPosition = position
                // 安全地刷新item
                notifyItemChangedSafely(previousSelected)
                // Both rows are redrawn: the old one loses the blue bold style and the new one
                // gains it.
                notifyItemChangedSafely(selectedPosition)
                onFilterClickListener?.invoke(bean, position)
            }
        }
    }

    /**
     * 设置选中位置
     */
    fun setSelectedPosition(position: Int) {
        // Moves the selection from code without invoking the click listener. Out-of-range
        // positions and the current position are ignored.
        if (position != selectedPosition && position >= 0 && position < data.size) {
            val previousSelected = selectedPosition
            selectedPosition = position
            // 安全地刷新item
            notifyItemChangedSafely(previousSelected)
            notifyItemChangedSafely(selectedPosition)
        }
    }

    /**
     * 安全地刷新item，避免在RecyclerView计算布局时调用
     */
    private fun notifyItemChangedSafely(position: Int) {
        // Also guards against an index left stale after data shrinks. For example, with three
        // items a previous position of 3 is skipped.
        if (position < 0 || position >= data.size) return

        // RecyclerView正在计算布局时跳过刷新
        if (recyclerView?.isComputingLayout != true) {
            notifyItemChanged(position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so notifyItemChangedSafely can check isComputingLayout. It is cleared on detach so
        // the adapter stops holding the view.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun setOnFilterClickListener(listener: (SearchFilterBean, Int) -> Unit) {
        this.onFilterClickListener = listener
    }
}
