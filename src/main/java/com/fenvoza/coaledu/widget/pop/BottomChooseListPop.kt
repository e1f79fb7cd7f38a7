/*
 * Shows a list of strings on a bottom-sheet wheel and reports which position the user confirms.
 * The caller passes the strings at construction and registers a callback through listener before
 * the popup is shown. onCreate binds the layout, fills the wheel and starts it on the middle
 * entry. Confirm hands the wheel's current index to the callback and closes; cancel only closes.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.PopAgeChooseListBinding
import com.fenvoza.coaledu.widget.wheel.adapters.ArrayWheelAdapter
import com.fenvoza.module.ext.click

class BottomChooseListPop(context: Context,datas:List<String>) : BottomPopupView(context) {
    private lateinit var binding: PopAgeChooseListBinding

    private var mListener: ListenerBuilder? = null
    private var ages = datas


    override fun onCreate() {
        super.onCreate()
        binding = PopAgeChooseListBinding.bind(popupContentView)

        binding.wheelView.setLineColorStr("#C7C7C7")
        binding.wheelView.setVisibleItems(6)
        //为WheelView设置Adpater
        binding.wheelView.viewAdapter = ArrayWheelAdapter(context, ages)
        ages?.let {
            // Integer division picks the middle entry: with 7 entries 7 / 2 = 3, so the fourth is
            // preselected; with an empty list it is 0.
            binding.wheelView.currentItem = it.size / 2
            binding.tvConfirm.click {
                mListener?.let {
                    // Only the index is passed, not the string, so the caller maps it back to its
                    // own list; with no listener or no itemContent, confirm just dismisses.
                    it.mageAction?.invoke(binding.wheelView.currentItem)
                }
                dismiss()
            }
        }
        binding.tvCancel.click {
            dismiss()
        }
    }

    /**
     * Builds a fresh ListenerBuilder each call, replacing any earlier callback.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_age_choose_list
    }

    inner class ListenerBuilder {
        internal var mageAction: ((index: Int) -> Unit)? = null
        fun itemContent(action: (index: Int) -> Unit) {
            mageAction = action
        }
    }
}
