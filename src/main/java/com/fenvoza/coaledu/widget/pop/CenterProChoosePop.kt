/*
 * A centered popup offering three type rows and a close icon. Tapping a row dismisses the popup
 * and then reports the row's index to the callback registered through listener. The callback is
 * looked up at tap time, so listener can be called before or after the popup is shown.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.PopCourseProChooseBinding
import com.fenvoza.module.ext.click

/**
 * com.fenvoza.coaledu.widget.pop.CenterProChoosePop
 *
 * 选择类型：弹窗封装
 *
 */
class CenterProChoosePop(context: Context) : CenterPopupView(context) {

    private lateinit var binding: PopCourseProChooseBinding

    private var mListener: ListenerBuilder? = null

    override fun onCreate() {
        super.onCreate()
        binding = PopCourseProChooseBinding.bind(popupContentView)

        binding.ivClose.click {
            smartDismiss()
        }

        // Tapping lType1 reports 0, lType2 reports 1 and lType3 reports 2. With no listener set,
        // the safe calls make a tap only close the popup.
        binding.lType1.click {
            smartDismiss()
            mListener?.modelClick?.invoke(0)
        }

        binding.lType2.click {
            smartDismiss()
            mListener?.modelClick?.invoke(1)
        }

        binding.lType3.click {
            smartDismiss()
            mListener?.modelClick?.invoke(2)
        }
    }

    /*设置监听*/
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        // Replaces any earlier builder, so a second call drops the first callback.
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    inner class ListenerBuilder {
        /**
         * Receives the row index, from 0 to 2, chosen in onCreate.
         */
        internal var modelClick: ((Int) -> Unit)? = null

        /*选择类型*/
        fun modelChoose(action: (Int) -> Unit) {
            modelClick = action
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_course_pro_choose
    }
}
