/*
 * Shows a four-row state filter as a partial-shadow dropdown that marks the row given at
 * construction and reports the row the user taps. onCreate binds the layout, colours the
 * preselected row's text and moves the shared check icon into that row's host. It then wires each
 * row to move the icon, dismiss the popup and call the itemChoose callback with the index and
 * label. The callback is read only at click time, so listener can be called any time before a tap.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.lxj.xpopup.impl.PartShadowPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.PopSpecialFilterStateBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.textColor

/**
 * 专项筛选：状态（全部/未开始/报名中/已结束）列表 Pop。
 *
 * - 对勾：通过在 LinearLayout 行宿主间 removeView + addView 移动 ImageView 来切换位置
 * - 点击即关闭：选中后不做二次确认
 */
class SpecialFilterStatePop(
    context: Context,
    private val selectedIndex: Int = 0
) : PartShadowPopupView(context) {
    /**
     * Assigned in onCreate, so echoSelected and updateChooseIcon must only run after that.
     */
    private lateinit var binding: PopSpecialFilterStateBinding
    /**
     * Stays null until listener is called; a tap then still moves the icon and dismisses.
     */
    private var mListener: ListenerBuilder? = null

    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    inner class ListenerBuilder {
        internal var itemClick: ((state: Int, stateLabel: String) -> Unit)? = null
        fun itemChoose(action: (state: Int, stateLabel: String) -> Unit) {
            itemClick = action
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_special_filter_state

    override fun onCreate() {
        super.onCreate()
        binding = PopSpecialFilterStateBinding.bind(popupImplView)

        echoSelected(selectedIndex)
        updateChooseIcon(selectedIndex)

        binding.txtAll.click {
            // The icon moves first and the callback runs last, after smartDismiss is requested.
            updateChooseIcon(0)
            smartDismiss()
            mListener?.itemClick?.invoke(0, "全部")
        }
        binding.txtNotStart.click {
            updateChooseIcon(1)
            smartDismiss()
            mListener?.itemClick?.invoke(1, "未开始")
        }
        binding.txtLiving.click {
            updateChooseIcon(2)
            smartDismiss()
            mListener?.itemClick?.invoke(2, "报名中")
        }
        binding.txtReback.click {
            updateChooseIcon(3)
            smartDismiss()
            mListener?.itemClick?.invoke(3, "已结束")
        }
    }

    private fun echoSelected(index: Int) {
        // All four rows are reset to the default colour first so only one is highlighted; an index
        // outside 0..3 leaves every row default. Text colours are set only at creation, not on
        // taps.
        binding.txtAll.textColor(R.color.c_2C2D31)
        binding.txtNotStart.textColor(R.color.c_2C2D31)
        binding.txtLiving.textColor(R.color.c_2C2D31)
        binding.txtReback.textColor(R.color.c_2C2D31)
        when (index) {
            0 -> binding.txtAll.textColor(R.color.color_4162E9)
            1 -> binding.txtNotStart.textColor(R.color.color_4162E9)
            2 -> binding.txtLiving.textColor(R.color.color_4162E9)
            3 -> binding.txtReback.textColor(R.color.color_4162E9)
        }
    }

    /**
     * 把对勾从当前宿主移动到 [rowIndex] 对应 LinearLayout 末尾。
     * rowIndex: 0=全部/1=未开始/2=报名中/3=已结束
     */
    private fun updateChooseIcon(rowIndex: Int) {
        val choose = binding.root.findViewById<ImageView>(R.id.ivChoose) ?: return
        // Hidden up front so row 0 or an unknown index ends with no icon: rowIndex 0 hits else,
        // returns, and the icon stays GONE.
        choose.visibility = View.GONE
        val targetRow = when (rowIndex) {
            1 -> binding.root.findViewById<LinearLayout>(R.id.rowNotStart)
            2 -> binding.root.findViewById<LinearLayout>(R.id.rowLiving)
            3 -> binding.root.findViewById<LinearLayout>(R.id.rowReback)
            else -> null // 全部：不显示对勾
        } ?: return

        val parent = choose.parent as? android.view.ViewGroup
        if (parent != targetRow) {
            // A view can have only one parent, so it is removed before addView appends it to the
            // end of the target row.
            parent?.removeView(choose)
            targetRow.addView(choose)
        }
        choose.visibility = View.VISIBLE
    }
}
