/*
 * Shows violation records in a list whose rows can be ticked. convert passes each bean and its
 * index in data to ViolationViewHolder.bind, which fills the texts and wires taps according to
 * isSelectModel. In select mode a tap calls selectItem, and getSelectPosition and getSelectId read
 * the flags back; otherwise a tap goes to the callback set through listener.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.ViolationBean
import com.fenvoza.coaledu.databinding.ItemListPersonalViolationBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils

class ViolationListAdapter(
        val context: Context,
        data: MutableList<ViolationBean>
) : BaseQuickAdapter<ViolationBean, ViolationListAdapter.ViolationViewHolder>(R.layout.item_list_personal_violation, data) {
    override fun convert(viewHolder: ViolationViewHolder, bean: ViolationBean) {
        // Subtracting the header count turns the adapter position into an index into data, which
        // selectItem expects; for example, adapter position 3 with one header gives index 2.
        val pst: Int = viewHolder.adapterPosition - headerLayoutCount
        viewHolder.bind(bean, pst)
    }

    /**
     * Overridden so rows are built as ViolationViewHolder, which gives convert its bind method.
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): ViolationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return ViolationViewHolder(view)
    }

    /**
     * 是否显示选框
     */
    var isSelectModel: Boolean = false

    /**
     * 选择状态更改
     */
    fun selectItem(pst: Int) {
        // Only the row at pst is flipped, so several rows can be selected at once, and an
        // out-of-range pst changes nothing.
        data.forEachIndexed { index, dataBean ->
            if (index == pst) {
                dataBean.isSelected = !dataBean.isSelected
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 返回选中的position
     */
    fun getSelectPosition(): Int {
        // Returns the first selected index, or -1 when no row is selected.
        data.forEachIndexed { index, dataBean ->
            if (dataBean.isSelected) {
                return index
            }
        }
        return -1
    }

    /**
     * Joins the IDs of the selected rows with commas; for example, IDs 5 and 9 build ",5,9", which
     * is then cut to "5,9", and with no selection the result is empty.
     */
    fun getSelectId(): String {
        var ids = ""
        data.forEachIndexed { index, dataBean ->
            if (dataBean.isSelected) {
                ids += ("," + dataBean.ID)
            }
        }
        if (ids.isNotEmpty() && ids.startsWith(",")) ids = ids.substring(1)
         LogUtils.e(ids)
        return ids
    }

    /**
     * Resets every flag without notifying the adapter, so rows keep their old look until they are
     * next bound.
     */
    fun cleanSelect() {
        data.forEachIndexed { index, dataBean ->
            dataBean.isSelected =false
        }
    }

    inner class ViolationViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding = ItemListPersonalViolationBinding.bind(itemView)
        fun bind(bean: ViolationBean, pst: Int) {
            binding.txtRange.text = "级别：${bean.errorLevelName}"
            binding.txtName.text = bean.violationInfo
            binding.txtTime.text = bean.violationTime
            binding.txtRep.text = bean.duties
            binding.txtResult.text = bean.violationResult
            binding.txtDes.text = bean.precautions
            // isSelectModel is read at bind time, so changing it needs a rebind to show or hide
            // the chooser.
            if (isSelectModel) {
                binding.lRoot.foreground = UIUtils.getDrawable(R.drawable.shape_translate)
                binding.lChoose.visible() //显示选择框
                if (bean.isSelected) binding.ivChoose.setImageResource(R.mipmap.ico_certification_select);
                else binding.ivChoose.setImageResource(R.mipmap.ico_certification_unselect)
                binding.lChoose.click {
                    selectItem(pst)
                }
                binding.lRoot.click { selectItem(pst) }
            } else {
                binding.lChoose.gone() //隐藏选择框
                binding.lRoot.click {
                    // The mode is checked again at tap time, and the isInitialized check stops a
                    // tap from reading mListener before listener has been called.
                    if (isSelectModel) selectItem(pst) else if (::mListener.isInitialized) mListener.itemClick?.invoke(pst)
                }
            }
        }
    }

    private lateinit var mListener: ListenerBuilder

    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        // Each call builds a new ListenerBuilder and replaces any earlier callback.
        mListener = ListenerBuilder().apply { listenerBuilder() }
    }

    inner class ListenerBuilder {

        internal var itemClick: ((pst: Int) -> Unit)? = null
        fun itemClick(action: (pst: Int) -> Unit) {
            itemClick = action
        }
    }
}
