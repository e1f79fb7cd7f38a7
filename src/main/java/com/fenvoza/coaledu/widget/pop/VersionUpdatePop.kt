/*
 * A center popup that prompts for an app update and shows the updateLog of the given UserInfoBean.
 * isForce is passed to setGone for the cancel button and its divider. The update button runs the
 * action set through listener and does not dismiss the popup itself.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.databinding.LayoutUpdateAppversionBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.setGone

/**
 * 功能:版本更新提示框
 */
class VersionUpdatePop(context: Context, var isForce: Boolean, content: UserInfoBean) :
    CenterPopupView(context) {

    var content: UserInfoBean? = content

    private lateinit var binding: LayoutUpdateAppversionBinding


    override fun getImplLayoutId(): Int {
        return R.layout.layout_update_appversion
    }

    override fun onCreate() {
        super.onCreate()
        binding = LayoutUpdateAppversionBinding.bind(popupImplView)
        // isForce is read only here, so changing it after onCreate does not change which views
        // show.
        binding.tvCancel.setGone(isForce)
        binding.tvLine.setGone(isForce)
        binding.tvCancel.click {
            dismiss()
        }
        // A null content shows empty text rather than failing.
        binding.tvContent.text = content?.updateLog
        binding.tvUpdate.click {
            mListener?.updateClick?.invoke()
        }
    }

    private var mListener: ListenerBuilder? = null

    inner class ListenerBuilder {
        internal var updateClick: (() -> Unit)? = null
        fun update(action: () -> Unit) {
            updateClick = action
        }

    }

    /**
     * Each call replaces the earlier builder, so actions missing from the latest block are
     * dropped.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply {
            listenerBuilder()
        }
    }


}
