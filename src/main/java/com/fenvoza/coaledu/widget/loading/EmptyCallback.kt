/*
 * Supplies the LoadSir empty-state view by returning the plain empty layout resource.
 */
package com.fenvoza.coaledu.widget.loading

import com.kingja.loadsir.callback.Callback
import com.fenvoza.coaledu.R

/*
 *@ClassName EmptyCallback
 *@Description 空
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.load_layout_empty
    }
}
