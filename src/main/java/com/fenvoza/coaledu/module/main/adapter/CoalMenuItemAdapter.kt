/*
 * Shows menu entries as names with a top icon and lets callers grow or shrink the list at runtime
 * by matching each entry's index value. Index 4 is the entry from getMoreMenu, 7 is the one from
 * getScoreMenu, and 5 and 6 are the pair from getOtherMenu. Each add method first checks for
 * matching indices. Taps reach the callback set through listener { item { ... } }.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.MenuItemBean
import com.fenvoza.coaledu.databinding.ItemPersoncenterMenuBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.drawTop

class CoalMenuItemAdapter(private val context: Context, data: List<MenuItemBean>) :
    BaseQuickAdapter<MenuItemBean, BaseViewHolder>(R.layout.item_personcenter_menu, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: MenuItemBean) {
        val binding = ItemPersoncenterMenuBinding.bind(viewHolder.itemView)
        binding.txtOrder.text = bean.name
        binding.txtOrder.drawTop(bean.resId)
        binding.root.click {
            // Nothing happens on tap until listener has been called with an item action.
            mListener?.itemClick?.invoke(bean)
        }
    }

    fun addMoreItem() {
        if (data.filter { it.index == 4 }.isEmpty()) {
            data.add(getMoreMenu())
            notifyDataSetChanged()
        }
    }

    fun addShopItem() {
        // Adds nothing while an index-4 entry is present, and also when an index-7 entry already
        // exists.
        if (data.filter { it.index == 7 || it.index == 4 }.isEmpty()) {
            data.add(getScoreMenu())
            notifyDataSetChanged()
        }
    }

    fun addOtherMenuItems() {
        // Index 8 counts as part of this group, so its presence also blocks the add. The index-4
        // entry is removed first, so the appended pair replaces it.
        if (data.filter { it.index == 5 || it.index == 6 || it.index == 8 }.isEmpty()) {
            removeMoreItem()
            data.addAll(getOtherMenu())
            notifyDataSetChanged()
        }
    }

    fun removeShopItem() {
        if (data.filter { it.index == 7 }.isNotEmpty()) {
            // Walks backwards so that removeAt does not shift entries that are still to be
            // checked.
            for (i in data.size - 1 downTo 0) {
                if (data[i].index == 7) {
                    data.removeAt(i)
                }
            }
            notifyDataSetChanged()
        }
    }

    fun removeOtherMenu() {
        if (data.filter { it.index == 5 || it.index == 6 || it.index == 8 }.isNotEmpty()) {
            for (i in data.size - 1 downTo 0) {
                if (data[i].index == 5 || data[i].index == 6 || data[i].index == 8) {
                    data.removeAt(i)
                }
            }
            // Restores the index-4 entry once the group is gone. notifyDataSetChanged runs only if
            // that entry was actually added.
            addMoreItem()
        }
    }

    fun removeMoreItem() {
        // Does not call notifyDataSetChanged itself. addOtherMenuItems notifies after its own
        // additions.
        if (data.filter { it.index == 4 }.isNotEmpty()) {
            for (i in data.size - 1 downTo 0) {
                if (data[i].index == 4) {
                    data.removeAt(i)
                }
            }
        }
    }

    private var mListener: ListenerBuilder? = null

    private fun getMoreMenu(): MenuItemBean {
        return MenuItemBean(R.mipmap.ico_coal_menu_more, "更多", 4)
    }

    private fun getScoreMenu(): MenuItemBean {
        return MenuItemBean(R.mipmap.ico_coal_menu_mall, "积分商城", 7)
    }

    private fun getOtherMenu(): List<MenuItemBean> {
        val list: ArrayList<MenuItemBean> = ArrayList()
        list.add(MenuItemBean(R.mipmap.ico_coal_menu_manager, "干部教育", 5))
        list.add(MenuItemBean(R.mipmap.ico_coal_menu_exam, "考试题库", 6))
        return list
    }


    /**
     * Builds a fresh ListenerBuilder on each call, so a later call replaces the earlier callback.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    inner class ListenerBuilder {
        internal var itemClick: ((MenuItemBean) -> Unit)? = null

        fun item(action: ((MenuItemBean) -> Unit)) {
            itemClick = action
        }


    }
}
