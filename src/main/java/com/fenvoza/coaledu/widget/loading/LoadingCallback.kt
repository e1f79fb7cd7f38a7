/*
 * Supplies the LoadSir loading-state view, keeps the base success-view visibility, and swallows
 * reload taps while loading.
 */
package com.fenvoza.coaledu.widget.loading

import android.content.Context
import android.view.View

import com.kingja.loadsir.callback.Callback
import com.fenvoza.coaledu.R

/*
 *@ClassName LoadingCallback
 *@Description 加载中
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.load_layout_loading
    }

    override fun getSuccessVisible(): Boolean {
        return super.getSuccessVisible()
    }

    /**
     * Returning true marks the tap as handled, so LoadSir does not fire the reload listener while
     * loading.
     */
    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }
}
