/*
 * Shows selectable category chips where at most one chip is selected at a time. convert draws each
 * chip from its selected flag. A tap goes through setClick, which updates the flags, calls the
 * optional listener and then redraws the list. selectItem reads the result, and the listener is
 * registered through the listener builder.
 */
package com.fenvoza.coaledu.module.doctor.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.databinding.ItemSkillAskCatalogBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.textColor

class SkillAskCatalogAdapter(val context: Context, data: List<SkillCatalogBean>) :
    BaseQuickAdapter<SkillCatalogBean, BaseViewHolder>(R.layout.item_skill_ask_catalog, data) {

    /**
     * Stays null until listener() is called. Taps still change the selection when it is null.
     */
    private var mListener : ListenerBuilder ?= null

    override fun convert(viewHolder: BaseViewHolder, bean: SkillCatalogBean) {
        val binding = ItemSkillAskCatalogBinding.bind(viewHolder.itemView)
        // The index is taken when the row is bound, and the click lambda uses that value.
        val pst = viewHolder.adapterPosition - headerLayoutCount
        binding.txtName.text = bean.name.orEmpty()
        if (bean.selected){
            binding.lRoot.setBackgroundResource(R.drawable.shape_skill_ask_catalog_check)
            binding.txtName.textColor(R.color.color_5975FF)
        }else{
            binding.lRoot.setBackgroundResource(R.drawable.shape_skill_ask_catalog_normal)
            binding.txtName.textColor(R.color.color_6C6D77)
        }

        binding.lRoot.click {
            setClick(pst)
        }
    }

    /**
     * Toggles the tapped item and clears every item with a different ID. For example, if A is
     * selected and B is tapped, B becomes selected and A is cleared. Tapping B again leaves
     * nothing selected. Items that share the tapped item's ID keep their flag.
     */
    fun setClick(pst: Int){
        data[pst].selected = !data[pst].selected
        data.forEach {
            if (it.ID != data[pst].ID){
                it.selected = false
            }
        }
        // Runs after the flags change and before the redraw, so the callback already sees the new
        // selectItem.
        mListener?.mItemClickAction?.invoke(pst)
        // Redraws all rows because the tap may have changed other rows' flags too.
        notifyDataSetChanged()
    }

    /**
     * Returns the first selected item, or null when none is selected.
     */
    val selectItem get() = data.firstOrNull { it.selected } // a property: SkillOnlineAskActivity reads selectItem

    /**
     * RecycleView Item click listener
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        // Each call builds a new builder and replaces the one registered before.
        ListenerBuilder()
            .apply { listenerBuilder() }
            .also { mListener = it }
    }

    inner class ListenerBuilder {
        internal var mItemClickAction: ((Int) -> Unit)? = null

        /**
         * Item 点击
         */
        fun onItemClick(action: (pst: Int) -> Unit) {
            mItemClickAction = action
        }

    }
}
