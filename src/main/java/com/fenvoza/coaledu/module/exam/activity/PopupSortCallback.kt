/*
 * Keeps the sort label in step with the sort popup. While the popup is shown, the label's right
 * drawable is ic_arraw_blue_up and its text uses color_4162E9. On dismiss, both go back to
 * ic_arrow_down and color_6C6D77. Every other callback does nothing.
 */
package com.fenvoza.coaledu.module.exam.activity

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.fenvoza.coaledu.R

internal class PopupSortCallback(private val activity: BrushCaseListActivity) : XPopupCallback {
    override fun onShow(popupView: BasePopupView?) {
        with(activity) {
            setRightDrawableCompat(binding.txtSort, R.mipmap.ic_arraw_blue_up)
            setTextColorCompat(binding.txtSort, R.color.color_4162E9)
        }
    }

    override fun beforeShow(popupView: BasePopupView?) {}

    override fun onDismiss(popupView: BasePopupView?) {
        with(activity) {
            setRightDrawableCompat(binding.txtSort, R.mipmap.ic_arrow_down)
            setTextColorCompat(binding.txtSort, R.color.color_6C6D77)
        }
    }

    override fun beforeDismiss(popupView: BasePopupView?) {}

    /**
     * Returning false does not consume the back press, so the popup's default handling applies.
     */
    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        return false
    }

    override fun onClickOutside(popupView: BasePopupView?) {}

    override fun onCreated(popupView: BasePopupView?) {}

    override fun onDrag(
        popupView: BasePopupView?,
        value: Int,
        percent: Float,
        upOrLeft: Boolean
    ) {
    }

    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
    }
}
