/*
 * Supplies the LoadSir error-state view by returning the load-failure layout resource.
 */
package com.fenvoza.coaledu.widget.loading

import com.kingja.loadsir.callback.Callback
import com.fenvoza.coaledu.R

/*
 *@ClassName ErrorCallback
 *@Description 加载失败
 */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.load_layout_error
    }
}
