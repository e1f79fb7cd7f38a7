/*
 * A center popup that shows one text line and one image from the view_cancel_collect layout, and
 * lets callers replace both after the popup is built.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.fenvoza.coaledu.R

/**
 * 功能：
 *  取消收藏调用
 */
class UnFavoriteCenterPopup(context: Context):CenterPopupView(context) {
    /**
     * Both views stay null until onCreate looks them up, so setText or setImage called earlier
     * does nothing and is not applied later.
     */
    private var txtState: TextView? = null
    private var ivLogon: ImageView? = null
    /** 设置显示的字符 */
    fun setText(str: String) {
        txtState?.text = str
    }

    /** 设置显示的图片 */
    fun setImage(id: Int) {
        ivLogon?.setImageResource(id)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_cancel_collect
    }

    override fun onCreate() {
        super.onCreate()
        txtState=findViewById(R.id.txtTitle)
        ivLogon=findViewById(R.id.ivLogo)
    }

}
