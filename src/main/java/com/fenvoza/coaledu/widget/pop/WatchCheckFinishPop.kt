/*
 * A center popup, at most 80% of the screen wide, that tells the user check-in is finished and
 * offers one next button. Tapping it dismisses the popup and then runs the finish action set
 * through listener, if there is one.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.PopWatchCheckCenterFinishBinding
import com.fenvoza.module.ext.click

/**
 * 功能：签到完成弹框
 */
class WatchCheckFinishPop(context: Context) : CenterPopupView(context) {

    private lateinit var binding: PopWatchCheckCenterFinishBinding
    override fun getMaxWidth(): Int = (XPopupUtils.getScreenWidth(context) * .8f).toInt()
    override fun onCreate() {
        super.onCreate()
        // binding is lateinit and assigned only here, so any use before onCreate throws.
        binding = PopWatchCheckCenterFinishBinding.bind(this.popupImplView)
        binding.txtNext.click {
            // The popup closes whether or not a listener is set, and the action runs after the
            // dismissal is requested.
            smartDismiss()
            mListener?.finishClick?.invoke()
        }
    }

    private var mListener: ListenerBuilder? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_watch_check_center_finish
    }


    inner class ListenerBuilder {
        /**
         * Stays null when the block passed to listener never calls finish, and the safe call at
         * the tap then skips it.
         */
        internal var finishClick: (() -> Unit)? = null
        fun finish(action: () -> Unit) {
            finishClick = action
        }

    }

    /**
     * Each call replaces the previous listener entirely.
     */
    // Returns the popup, since callers hand listener {...} straight to asCustom.
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) = apply {
        mListener = ListenerBuilder().apply {
            listenerBuilder()
        }
    }

}
