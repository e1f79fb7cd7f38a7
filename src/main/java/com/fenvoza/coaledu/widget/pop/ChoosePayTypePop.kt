/*
 * A bottom popup offering WeChat pay, points pay and cancel. WeChat pay runs the callback stored
 * by wxPay, and points pay runs the one stored by scorePay. Each callback runs before
 * smartDismiss.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.PopPayTypeChooseBinding
import com.fenvoza.module.ext.click

/**
 * com.fenvoza.coaledu.widget.pop.ChoosePayTypePop
 *
 * 选择支付方式：弹出菜单封装
 *
 */
class ChoosePayTypePop(context: Context) : BottomPopupView(context) {

    private lateinit var binding: PopPayTypeChooseBinding

    private var mListener: ListenerBuilder? = null

    override fun onCreate() {
        super.onCreate()
        binding = PopPayTypeChooseBinding.bind(popupContentView)

        //微信支付
        binding.txtWX.click {
            // The let is skipped when no listener has been set, so the popup stays open after this
            // tap and only cancel closes it.
            mListener?.let {
                mListener?.captureClick?.invoke()
                smartDismiss()
            }
        }

        //积分支付
        binding.txtScore.click {
            mListener?.let {
                mListener?.ablumClick?.invoke()
                smartDismiss()
            }
        }

        //关闭
        binding.txtCancel.click {
            // Cancel dismisses whether or not a listener is set.
            smartDismiss()
        }
    }

    /*设置监听：包含微信支付、积分支付*/
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        // Each call replaces the previous builder, so both wxPay and scorePay must be set in the
        // same call.
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    inner class ListenerBuilder {
        /**
         * Set by wxPay and read only by the txtWX handler.
         */
        internal var captureClick: (() -> Unit)? = null
        /**
         * Set by scorePay and read only by the txtScore handler.
         */
        internal var ablumClick: (() -> Unit)? = null

        /*点击微信支付*/
        fun wxPay(action: () -> Unit) {
            captureClick = action
        }

        /*点击积分支付*/
        fun scorePay(action: () -> Unit) {
            ablumClick = action
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_pay_type_choose
    }
}
