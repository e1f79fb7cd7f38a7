/*
 * Shows a single-choice list of CoalKeyValueBean labels, colouring the checked one and letting a
 * tap move the check. convert binds each row and gives it a click that calls chooseItem with the
 * row's data index. chooseItem clears every isCheck flag, sets the tapped one, passes that bean to
 * the optional callback and redraws all rows. The callback is registered through listener; without
 * it, chooseItem still updates the selection but reports nothing.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.CoalKeyValueBean
import com.fenvoza.coaledu.databinding.ItemSkillDatasourceFactoryBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.textColor

/**
 * @desc   : 数据源 数据源Item Adapter
 */
class DataSourceItemAdapter(
    private val context: Context,
    data: MutableList<CoalKeyValueBean>,
) : BaseQuickAdapter<CoalKeyValueBean, BaseViewHolder>(R.layout.item_skill_datasource_factory, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: CoalKeyValueBean) {
        val viewBinding: ItemSkillDatasourceFactoryBinding = ItemSkillDatasourceFactoryBinding.bind(viewHolder.itemView)
        // Subtracting headerLayoutCount turns the adapter position into a data index: with one
        // header, the row at adapter position 3 selects data[2].
        val pst = viewHolder.adapterPosition - headerLayoutCount

        viewBinding.apply {
            txtALL.text = bean.value
            if (bean.isCheck) {
                txtALL.textColor(R.color.color_5975FF)
            } else {
                txtALL.textColor(R.color.c_4D4D4D)
            }
            rlLayout.click {
                chooseItem(pst)
            }
        }
    }

    fun chooseItem(pst: Int) {
        data.forEach { it.isCheck = false }
        data[pst].isCheck = true
        if (this::adapterListener.isInitialized) {
            adapterListener.adapterItemAction?.invoke(data[pst])
        }
        notifyDataSetChanged()
    }

    // Item点击监听
    private lateinit var adapterListener: ListenerBuilder

    inner class ListenerBuilder {
        internal var adapterItemAction: ((CoalKeyValueBean) -> Unit)? = null

        // 点击Item 选择标签
        fun adapterItem(action: (CoalKeyValueBean) -> Unit) {
            adapterItemAction = action
        }
    }

    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        adapterListener = ListenerBuilder().also(listenerBuilder)
    }
}
