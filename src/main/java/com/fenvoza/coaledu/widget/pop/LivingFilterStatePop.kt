/*
 * Shows a dropdown of four live-stream status filters and reports the tapped one to a callback set
 * through listener. onCreate binds the content through a generated view binding over
 * popupContentView, so binding must not be read before onCreate has run. Each option dismisses
 * first and then hands its index, from 0 to 3, and its label to the itemChoose action. Without a
 * listener, taps only dismiss.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.impl.PartShadowPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.PopLivingFilterStateBinding
import com.fenvoza.module.ext.click

/**
 * 直播筛选状态
 */
class LivingFilterStatePop(context: Context) : PartShadowPopupView(context) {

    private var mListener: ListenerBuilder? = null

    private lateinit var binding: PopLivingFilterStateBinding

    override fun onCreate() {
        super.onCreate()
        binding = PopLivingFilterStateBinding.bind(popupContentView)
        binding.txtAll.click {
            smartDismiss()
            mListener?.itemClick?.invoke(0, "状态")
        }
        binding.txtNotStart.click {
            smartDismiss()
            mListener?.itemClick?.invoke(1, "未开始")
        }
        binding.txtLiving.click {
            smartDismiss()
            mListener?.itemClick?.invoke(2, "直播中")
        }
        binding.txtReback.click {
            smartDismiss()
            mListener?.itemClick?.invoke(3, "可回放")
        }
    }

    /**
     * A later call replaces the earlier builder, so only the newest action is used.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        // apply, not let: let gave the block's Unit, not the builder.
        ListenerBuilder().apply(listenerBuilder).also { mListener = it }
    }

    inner class ListenerBuilder {

        internal var itemClick: ((Int, String) -> Unit)? = null

        fun itemChoose(action: (Int, String) -> Unit) {
            itemClick = action
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_living_filter_state
    }
}
