/*
 * Shows a centered popup whose finish button reports 1 and leave button reports 0 to the callback
 * set through listener, while the close icon only dismisses. Every button dismisses first; with no
 * listener set, nothing is reported.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.PopFinishBrushBinding
import com.fenvoza.module.ext.click

class CenterBrushFinishPop(context: Context) : CenterPopupView(context) {

    private var mListener: ListenerBuilder? = null

    private lateinit var binding: PopFinishBrushBinding

    override fun onCreate() {
        super.onCreate()
        binding = PopFinishBrushBinding.bind(popupImplView)
        binding.txtFinish.click {
            smartDismiss()
            mListener?.modelClick?.invoke(1)
        }
        binding.txtLeave.click {
            smartDismiss()
            mListener?.modelClick?.invoke(0)
        }
        binding.ivClose.click {
            smartDismiss()
        }
    }


    /**
     * Each call builds a new ListenerBuilder, so a later call replaces the earlier callback
     * instead of adding to it.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        val builder = ListenerBuilder()
        listenerBuilder(builder)
        mListener = builder
    }

    override fun getImplLayoutId(): Int = R.layout.pop_finish_brush


    inner class ListenerBuilder {
        internal var modelClick: ((Int) -> Unit)? = null

        fun backAction(action: (Int) -> Unit) {
            modelClick = action
        }
    }

}
