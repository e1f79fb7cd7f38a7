/*
 * Single-choice grid of string tags. The selected tag gets a blue-edged light background and
 * SELECTED_COLOR text; the others get a grey background and NORMAL_COLOR. A tap on a tag and an
 * outside call both go through setClick. setClick checks the range, stores the index, calls the
 * action set with listener { onItemClick { } }, then rebinds all rows. Index 0 is selected from
 * the start without the callback being called.
 */
package com.fenvoza.coaledu.widget.pop.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ItemCatalogFilterTabLayoutBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.util.UIUtils

/**
 * 筛选面板里的状态标签（网格）：单选，默认选中第一个（"全部"）
 */
class TabItemFilterAdapter(val context: Context, data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_catalog_filter_tab_layout, data) {

    private var mListener: ListenerBuilder? = null
    /**
     * Starts at 0 rather than -1, so the first tag shows as selected before any tap, and no
     * callback fires for this default.
     */
    private var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        val binding = ItemCatalogFilterTabLayoutBinding.bind(helper.itemView)
        // Data index: adapter position minus header views.
        val pst = helper.adapterPosition - headerLayoutCount
        binding.txtContent.text = item
        if (pst == selectedPosition) {
            binding.rlLayout.background = tagBackground(true)
            binding.txtContent.setTextColor(SELECTED_COLOR)
        } else {
            binding.rlLayout.background = tagBackground(false)
            binding.txtContent.setTextColor(NORMAL_COLOR)
        }
        // Taps take the same path as outside calls, so they get the same range check.
        binding.rlLayout.click {
            setClick(pst)
        }
    }

    /**
     * Selects the tab at pst (ignored when out of range) and tells the listener.
     */
    fun setClick(pst: Int) {
        if (pst !in data.indices) return
        // A repeated tap on the tag already selected still calls the listener and rebinds all
        // rows.
        selectedPosition = pst
        mListener?.mItemClickAction?.invoke(pst)
        notifyDataSetChanged()
    }

    /**
     * Rounded tag: light blue with a blue edge when selected, light grey otherwise.
     */
    private fun tagBackground(selected: Boolean) = GradientDrawable().apply {
        // 4dp corners and a 1dp stroke, both converted to pixels; each bind builds a new drawable,
        // so rows share no drawable state.
        cornerRadius = UIUtils.dp2px(4f).toFloat()
        setColor(Color.parseColor(if (selected) "#EEF1FF" else "#F5F6F8"))
        if (selected) setStroke(UIUtils.dp2px(1f), SELECTED_COLOR)
    }

    companion object {
        private val SELECTED_COLOR = Color.parseColor("#5975FF")
        private val NORMAL_COLOR = Color.parseColor("#6C6D77")
    }

    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        // Each call builds a new ListenerBuilder and replaces any earlier one.
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    inner class ListenerBuilder {
        /**
         * Null until onItemClick is called; setClick then only changes the selection.
         */
        internal var mItemClickAction: ((Int) -> Unit)? = null

        /**
         * Item 点击，回调数据下标
         */
        fun onItemClick(action: (pst: Int) -> Unit) {
            mItemClickAction = action
        }
    }
}
