/*
 * Shows a dropdown of three fee filters and reports the tapped one to a callback. The caller sets
 * the callback through listener, whose builder block stores an itemChoose action. In onCreate,
 * each option is wired so a tap first dismisses the popup and then passes an index from 0 to 2 and
 * its label to that action. Until listener is called, taps only dismiss.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.module.ext.click

/**
 * 直播筛选支付
 */
class LivingFilterPayPop(context: Context) : PartShadowPopupView(context) {

    private var mListener: ListenerBuilder? = null

    override fun onCreate() {
        super.onCreate()
        val txtAll = findViewById<TextView>(R.id.txtAll)
        val txtFree = findViewById<TextView>(R.id.txtFree)
        val txtPay = findViewById<TextView>(R.id.txtPay)

        txtAll.click {
            smartDismiss()
            mListener?.itemClick?.invoke(0, "不限")
        }
        txtFree.click {
            smartDismiss()
            mListener?.itemClick?.invoke(1, "免费")
        }
        txtPay.click {
            smartDismiss()
            mListener?.itemClick?.invoke(2, "收费")
        }
    }

    /**
     * Each call builds a new builder and replaces any earlier one, so only the most recently
     * registered itemChoose action receives taps.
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
        return R.layout.pop_living_filter_pay
    }
}
