/*
 * Shows the personal-center menu entries in a list, each with its name and an icon drawn above the
 * text, and passes taps to a callback set through listener. Optional entries are found by their
 * index field: addBrushItem and removeBrushItem handle the entry with index 9, and
 * addDoctorMenuItems and removeDoctorMenu handle the pair with indexes 10 and 11. Each add or
 * remove that changes the list ends with a full notifyDataSetChanged refresh.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.MenuItemBean
import com.fenvoza.coaledu.databinding.ItemPersoncenterMenuBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.drawTop

/**
 * Description: 个人中心菜单适配器
 */
class MenuItemAdapter constructor(
        private val context: Context,
        data: MutableList<MenuItemBean>
) : BaseQuickAdapter<MenuItemBean, BaseViewHolder>(
        R.layout.item_personcenter_menu, data
) {

    /**
     * Null until listener is called, and while it is null a tap on a row does nothing, because of
     * the safe calls in convert.
     */
    private var mListener: ListenerBuilder? = null

    override fun convert(viewHolder: BaseViewHolder, bean: MenuItemBean) {
        ItemPersoncenterMenuBinding.bind(viewHolder.itemView).apply {
            txtOrder.text = bean.name
            txtOrder.drawTop(bean.resId)
            // The click lambda reads mListener when the tap happens, not at bind time, so a
            // listener registered after rows are bound still gets their taps.
            root.click {
                mListener?.itemClick?.invoke(bean)
            }
        }
    }

    fun addBrushItem() {
        // Appends only when no entry with index 9 exists, so repeated calls add it once, always at
        // the end of the list.
        if (data.filter { it.index == 9 }.isNullOrEmpty()) {
            data.add(getBrushItem())
            notifyDataSetChanged()
        }
    }

    fun addDoctorMenuItems() {
        // Adds only when neither 10 nor 11 is present; if just one of them is already there,
        // nothing is added.
        if (data.filter { it.index == 10 || it.index == 11 }.isNullOrEmpty()) {
            data.addAll(getDoctorMenu())
            notifyDataSetChanged()
        }
    }

    fun removeBrushItem() {
        if (data.filter { it.index == 9 }.isNullOrEmpty().not()) {
            // Walks backwards so that removeAt never shifts entries not yet checked; e.g. if
            // entries 2 and 3 both match, 3 is removed first and 2 is still valid.
            for (i in data.size - 1 downTo 0) {
                if (data[i].index == 9) {
                    data.removeAt(i)
                }
            }
            notifyDataSetChanged()
        }
    }

    fun removeDoctorMenu() {
        if (data.filter { it.index == 10 || it.index == 11 }.isNullOrEmpty().not()) {
            for (i in data.size - 1 downTo 0) {
                if (data[i].index == 10 || data[i].index == 11) {
                    data.removeAt(i)
                }
            }
            notifyDataSetChanged()
        }
    }

    private fun getBrushItem(): MenuItemBean {
        return MenuItemBean(R.mipmap.ico_personcenter_brush, "刷题练习", 9)
    }

    private fun getDoctorMenu(): MutableList<MenuItemBean> {
        return arrayListOf(MenuItemBean(R.mipmap.ico_personcenter_skill_teach, "我的授课", 10),
                MenuItemBean(R.mipmap.ico_personcenter_skill_duty, "值班室", 11))
    }

    /**
     * Each call builds a new ListenerBuilder and replaces the old one, so a callback left out of
     * the new block is dropped.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    inner class ListenerBuilder {

        internal var itemClick: ((MenuItemBean) -> Unit)? = null

        fun item(callback: (MenuItemBean) -> Unit) {
            itemClick = callback
        }
    }
}
