/*
 * Asks for an exam password and checks it with the server for the given examID before letting the
 * caller continue. Tapping enter launches a check on a main-thread scope with the network call on
 * the IO dispatcher; on acceptance the verifyResult callback runs and the popup dismisses,
 * otherwise a toast is shown and the popup stays open. The exit button runs the exit callback and
 * dismisses. Cancelling the scope in onDestroy keeps a pending check from running callbacks after
 * the popup is gone.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.request.FormalExamPasswordRequestBean
import com.fenvoza.coaledu.databinding.PopBrushPasswordVerifyBinding
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.exception.NetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CenterBrushVerifyPop(context: Context, var examID: String) : CenterPopupView(context) {

    private var mListener: ListenerBuilder? = null
    private lateinit var binding: PopBrushPasswordVerifyBinding

    /**
     * Shared by every tap, so repeated taps on enter can start several checks at once.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)

    override fun onCreate() {
        super.onCreate()
        binding = PopBrushPasswordVerifyBinding.bind(popupImplView)
        binding.txtEnter.click {
            checkAuth()
        }
        binding.txtExit.click {
            // Without a listener the exit button does nothing, not even dismiss, so listener must
            // be set for the popup to close this way.
            if (mListener != null) {
                mListener?.exitClick?.invoke()
                smartDismiss()
            }
        }
    }

    private fun checkAuth() {
        uiScope.launch {
            // Written inside the IO block and read afterwards, so the toast has text when the call
            // threw and bean is null.
            var failure: String? = null
            val bean = withContext(Dispatchers.IO) {
                try {
                    RetrofitClient.instance.service.formalPasswordVerify(
                        DeviceUtils.getDeviceUtils(context).toString(),
                        FormalExamPasswordRequestBean(examID, binding.codeEditText.content())
                    )
                } catch (e: Exception) {
                    failure = NetException(e).errorMsg
                    null
                }
            }
            // The server answers data "Y" when the exam password is accepted
            if (bean != null && "1" == bean.status && "${bean.data}" == "Y") {
                // An accepted password with no listener set leaves the popup open and shows
                // nothing.
                if (mListener != null) {
                    mListener?.checkClick?.invoke()
                    smartDismiss()
                }
            } else {
                // A request that threw shows why, in the words NetException gives it.
                toast(bean?.message ?: failure)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        uiScope.cancel()
    }


    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        val builder = ListenerBuilder()
        listenerBuilder(builder)
        mListener = builder
    }

    override fun getImplLayoutId(): Int = R.layout.pop_brush_password_verify


    inner class ListenerBuilder {
        internal var checkClick: (() -> Unit)? = null

        fun verifyResult(action: () -> Unit) {
            checkClick = action
        }

        internal var exitClick: (() -> Unit)? = null

        fun exit(action: () -> Unit) {
            exitClick = action
        }

    }

}
