/*
 * Shows a two-row sort choice (publish time, free) as a partial-shadow dropdown that highlights
 * the row given at construction and reports the tapped row. onCreate binds the layout, colours the
 * preselected text and places the shared check icon. Each row click then moves the icon, dismisses
 * and invokes the itemChoose callback with the sort index and label.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import android.view.View
import com.lxj.xpopup.impl.PartShadowPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.PopSpecialSortFilterBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.textColor

/**
 * 专项筛选：排序（发布时间 / 免费）列表 Pop。
 * 点击即关闭，不做二次确认。
 */
class SpecialSortFilterPop(
    context: Context,
    private val selectedIndex: Int = 0
) : PartShadowPopupView(context) {
    private lateinit var binding: PopSpecialSortFilterBinding
    private var mListener: ListenerBuilder? = null

    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    inner class ListenerBuilder {
        internal var itemClick: ((sort: Int, label: String) -> Unit)? = null
        fun itemChoose(action: (sort: Int, label: String) -> Unit) {
            itemClick = action
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_special_sort_filter

    override fun onCreate() {
        super.onCreate()
        binding = PopSpecialSortFilterBinding.bind(popupImplView)
        echoSelected(selectedIndex)
        updateChooseIcon(selectedIndex)

        binding.txtPublishTime.click {
            updateChooseIcon(0)
            smartDismiss()
            mListener?.itemClick?.invoke(0, "发布时间")
        }
        binding.txtFree.click {
            updateChooseIcon(1)
            smartDismiss()
            mListener?.itemClick?.invoke(1, "免费")
        }
    }

    private fun echoSelected(index: Int) {
        // Both rows are reset before one is highlighted; an index other than 0 or 1 leaves both
        // default.
        binding.txtPublishTime.textColor(R.color.c_2C2D31)
        binding.txtFree.textColor(R.color.c_2C2D31)
        when (index) {
            0 -> binding.txtPublishTime.textColor(R.color.color_4162E9)
            1 -> binding.txtFree.textColor(R.color.color_4162E9)
        }
    }

    private fun updateChooseIcon(rowIndex: Int) {
        // Reached through view binding, and row 0 has its own host, so either choice shows the
        // check.
        val choose = binding.ivChoose
        choose.visibility = View.GONE
        // Any index other than 0 or 1 maps to null and returns, leaving the icon hidden.
        val targetRow = when (rowIndex) {
            0 -> binding.rowPublishTime
            1 -> binding.rowFree
            else -> null
        } ?: return

        val parent = choose.parent as? android.view.ViewGroup
        if (parent != targetRow) {
            // Removed from its old parent first because addView rejects a view that already has
            // one.
            parent?.removeView(choose)
            targetRow.addView(choose)
        }
        choose.visibility = View.VISIBLE
    }
}
