/*
 * A bottom popup offering capture, album and cancel. It closes with dismiss rather than
 * smartDismiss. The chosen callback runs before the popup closes. Because listener returns the
 * popup itself, configuration can be chained into one expression.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.PopPhotoChooseBinding
import com.fenvoza.module.ext.click

/**
 * com.fenvoza.coaledu.widget.pop.ChoosePhotoPop
 *
 * 选择图片：弹出菜单封装
 *
 */
class ChoosePhotoPop(context: Context) : BottomPopupView(context) {

    /**
     * Bound in onCreate, so it is unusable until the popup has been created.
     */
    private lateinit var binding: PopPhotoChooseBinding

    private var mListener: ListenerBuilder? = null

    override fun onCreate() {
        super.onCreate()
        binding = PopPhotoChooseBinding.bind(popupContentView)

        //拍照
        binding.txtCapture.click {
            // With no listener set, this tap neither runs a callback nor closes the popup.
            mListener?.let {
                mListener?.captureClick?.invoke()
                dismiss()
            }
        }

        //从相册选择
        binding.txtAblum.click {
            mListener?.let {
                mListener?.ablumClick?.invoke()
                dismiss()
            }
        }

        //关闭
        binding.txtCancel.click {
            // The only button that closes the popup when no listener is set.
            dismiss()
        }
    }

    /*设置监听：包含拍照、相册*/
    // Returns the popup, since callers hand listener {...} straight to asCustom.
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) = apply {
        // A fresh builder replaces the old one, so capture and ablum must both be set in one call.
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    inner class ListenerBuilder {
        /**
         * Set by capture and run by the txtCapture handler.
         */
        internal var captureClick: (() -> Unit)? = null
        /**
         * Set by ablum and run by the txtAblum handler.
         */
        internal var ablumClick: (() -> Unit)? = null

        /*点击拍照*/
        fun capture(action: () -> Unit) {
            captureClick = action
        }

        /*点击从相册选择*/
        fun ablum(action: () -> Unit) {
            ablumClick = action
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_photo_choose
    }
}
