/*
 * Centered popup that only inflates the view_success_collect layout and adds no behavior.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.fenvoza.coaledu.R

class FavoriteCenterPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.view_success_collect

}
