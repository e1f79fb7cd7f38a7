/*
 * Shows a centered popup for choosing a mode: tapping the list area reports 0 and the random area
 * reports 1 to the modelChoose callback, after the popup dismisses itself. Without a prior
 * listener call the taps just dismiss.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.PopChooseBrushModelBinding
import com.fenvoza.module.ext.click

class CenterBrushModelPop(context: Context) : CenterPopupView(context) {

    private var mListener: ListenerBuilder? = null

    private lateinit var binding: PopChooseBrushModelBinding

    override fun onCreate() {
        super.onCreate()
        binding = PopChooseBrushModelBinding.bind(popupImplView)
        binding.lList.click {
            smartDismiss()
            mListener?.modelClick?.invoke(0)
        }
        binding.lRandom.click {
            smartDismiss()
            mListener?.modelClick?.invoke(1)
        }
    }


    /**
     * Can be called before or after the popup is shown, since mListener is read only when a button
     * is tapped; each call replaces the earlier callback.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        val builder = ListenerBuilder()
        listenerBuilder(builder)
        mListener = builder
    }

    override fun getImplLayoutId(): Int = R.layout.pop_choose_brush_model


    inner class ListenerBuilder {
        internal var modelClick: ((Int) -> Unit)? = null

        fun modelChoose(action: (Int) -> Unit) {
            modelClick = action
        }
    }

}
