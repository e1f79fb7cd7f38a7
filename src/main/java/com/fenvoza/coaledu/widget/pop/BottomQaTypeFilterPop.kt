/*
 * Shows a bottom sheet with four Q&A filter options. Tapping any option first dismisses the sheet
 * and then reports a fixed index (0 to 3) and its display label to the callback registered through
 * listener. If no listener was registered, a tap only dismisses the sheet.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.PopQaFilterTypeBinding
import com.fenvoza.module.ext.click

class BottomQaTypeFilterPop(context: Context) : BottomPopupView(context) {

    private lateinit var binding: PopQaFilterTypeBinding

    override fun onCreate() {
        super.onCreate()
        // Binds to popupContentView, which XPopup inflates from getImplLayoutId before onCreate
        // runs.
        binding = PopQaFilterTypeBinding.bind(popupContentView)
        binding.txt01.click {
            smartDismiss()
            mListener?.itemClick?.invoke(0, "全部")
        }
        binding.txt02.click {
            smartDismiss()
            mListener?.itemClick?.invoke(1,  "已解决问题")
        }
        binding.txt03.click {
            smartDismiss()
            mListener?.itemClick?.invoke(2, "等待回复")
        }
        binding.txt04.click {
            smartDismiss()
            mListener?.itemClick?.invoke(3, "精品推荐")
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_qa_filter_type
    }


    /**
     * Stays null until listener is called, so every callback invocation uses safe calls.
     */
    private var mListener: ListenerBuilder? = null

    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        // Each call builds a fresh builder and replaces any earlier listener.
        ListenerBuilder().apply(listenerBuilder).let { mListener = it }
    }

    inner class ListenerBuilder {
        internal var itemClick: ((Int, String) -> Unit)? = null
        fun itemChoose(action: (Int, String) -> Unit) {
            itemClick = action
        }
    }

}
