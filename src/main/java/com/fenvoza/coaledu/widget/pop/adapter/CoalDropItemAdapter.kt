/*
 * Single-choice list of SkillCatalogBean names. The row at selectedPosition shows the check icon
 * and SELECTED_COLOR text; the other rows get invisible() on the icon and NORMAL_COLOR. A tap
 * stores that row's data index and rebinds the whole list, so the old and new rows swap looks. The
 * index is then passed to the action registered through listener { onItemClick { } }. The
 * selection lives only in this adapter.
 */
package com.fenvoza.coaledu.widget.pop.adapter

import android.content.Context
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.databinding.ItemCoalDropItemBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.visible

/**
 * 下拉筛选列表：单选，选中项显示勾选图标并高亮文字
 */
class CoalDropItemAdapter(val context: Context, data: List<SkillCatalogBean>) :
    BaseQuickAdapter<SkillCatalogBean, BaseViewHolder>(R.layout.item_coal_drop_item, data) {

    /**
     * Null until listener is called; taps still change the selection without it.
     */
    private var mListener: ListenerBuilder? = null
    /**
     * -1 matches no data index, so no row starts checked.
     */
    private var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: SkillCatalogBean) {
        val binding = ItemCoalDropItemBinding.bind(helper.itemView)
        // Data index of this row: adapter position minus header views.
        val pst = helper.adapterPosition - headerLayoutCount
        binding.txtName.text = item.name
        if (pst == selectedPosition) {
            binding.ivChoose.visible()
            binding.txtName.setTextColor(SELECTED_COLOR)
        } else {
            binding.ivChoose.invisible()
            binding.txtName.setTextColor(NORMAL_COLOR)
        }
        // The click lambda captures pst as it was when the row was bound.
        binding.lRoot.click {
            selectedPosition = pst
            // The selection is stored before notifying, so the rebind already sees the new index;
            // the callback runs after the rebind is requested.
            notifyDataSetChanged()
            mListener?.mItemClickAction?.invoke(pst)
        }
    }

    companion object {
        private val SELECTED_COLOR = Color.parseColor("#5975FF")
        private val NORMAL_COLOR = Color.parseColor("#6C6D77")
    }

    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        // Each call makes a new builder, so it replaces any earlier one, and an action not set in
        // this block becomes null.
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    inner class ListenerBuilder {
        /**
         * Read by the row click handler; null means no callback.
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
